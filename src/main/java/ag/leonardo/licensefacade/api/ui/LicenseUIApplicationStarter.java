/*
 * Callback that restarts the host application from the given path.
 */
package ag.leonardo.licensefacade.api.ui;

public interface LicenseUIApplicationStarter {
  void restartApplication(String applicationPath);
}
