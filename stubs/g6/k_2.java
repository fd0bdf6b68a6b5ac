// Stand-in for the Play libraries' provider interface.
package g6;

public interface k_2 {

    Object a_4();
}
