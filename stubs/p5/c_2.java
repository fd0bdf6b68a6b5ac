// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener; the app's handler is DelegateHolder.g, so no method here.
package p5;

public interface c_2 {
}
