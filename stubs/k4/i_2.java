// Stand-in for the Play services API client marker interface.
package k4;

public interface i_2 {
}
