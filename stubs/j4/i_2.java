// Stand-in for the Play services remote call interface: runs against a connected client and completes a task source.
package j4;

public interface i_2 {

    void j(k4.i_2 client, Object taskSource);
}
