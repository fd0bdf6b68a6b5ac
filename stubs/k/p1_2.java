// Stand-in for an AppCompat widget callback marker interface (no member is used).
package k;

public interface p1_2 {
}
