/*
 * Names the modes of the license data dialog, each paired with a string key.
 */
package ag.leonardo.licensefacade.api.ui.dialogs;

public enum LicenseDataMode {
  ABOUT_MODE ("aboutMode"), 
  LICENSE_MANAGEMENT_MODE ("licenseManagementMode"), 
  SUPPORT_MODE ("supportMode"),
  LICENSE_INFORMATION_MODE ("licenseInformationMode");
  
  private final String name;
  
  LicenseDataMode(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    // Returns the camel-case key rather than the constant name.
    return this.name;
  }
}
