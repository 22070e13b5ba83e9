/*
 * Declares one method a component implements to inject MainActivity.
 */
package marketplace.x.cod;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
