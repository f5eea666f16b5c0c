/*
 * Produces a status line naming the license holder for a protection key. Name, product key,
 * protection key and e-mail are first read from a property file for that key. When that data
 * reports null values, it is fetched through the protection key service instead, and a result
 * without null values is written back to the file. The public status-line method drives the
 * sequence: load from file, fall back to the download, then format. Write failures are logged as
 * warnings, not thrown.
 */
package ag.leonardo.licensefacade.api.service;

import ag.leonardo.commons.config.ConfigLoader;
import ag.leonardo.commons.config.ConfigWriter;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.LicenseData;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.service.ems.api.factory.ApiFactory;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IProtectionKeyService;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Service for read and preparation of the License data.
 */
public class LicenseDataService {

  private static final Logger LOGGER = LogManager.getLogger(LicenseDataService.class);

  private final IProtectionKeyService protectionKeyService;

  /**
   * Creates instance of the current service.
   *
   * @param serviceConfiguration {@link ServiceConfiguration} that contains required data.
   */
  public LicenseDataService(ServiceConfiguration serviceConfiguration) {
    // The HASP service passed to the factory is built from the same configuration.
    this.protectionKeyService = ApiFactory.createProtectionKeyService(serviceConfiguration,
        HaspService.createHaspService(serviceConfiguration));
  }

  public String buildLicenseHolderStatusLine(Product product, String protectionKeyId) {
    // The file is loaded before the product check, so this read happens even when the method
    // returns an empty string.
    LicenseData licenseData = loadLicenseData(protectionKeyId);
    if (product == null) {
      return "";
    }
    // The remote lookup runs only when the file data has null values; if the downloaded data still
    // has nulls, the status line ends up empty.
    if (licenseData.hasNullValues()) {
      licenseData = downloadLicenseDataFromEMS(protectionKeyId);
    }
    return buildLicenseHolderStatusLine(licenseData);
  }

  public static void saveLicenseData(LicenseData licenseData) {
    // The target path comes from the data itself, and try-with-resources closes the writer even
    // when a put fails.
    try (ConfigWriter configWriter = new ConfigWriter(licenseData.buildPropertyFilePath())) {
      putIfNotNull(configWriter, "name", licenseData.name());
      putIfNotNull(configWriter, "productKey", licenseData.productKey());
      putIfNotNull(configWriter, "protectionKey",
          licenseData.protectionKey());
      putIfNotNull(configWriter, "email", licenseData.email());
    } catch (IOException e) {
      LOGGER.warn(e);
    }
  }

  /**
   * Skipping nulls means an absent field writes no key at all.
   */
  private static void putIfNotNull(ConfigWriter configWriter, String key, String value) {
    if (value != null) {
      configWriter.put(key, value);
    }
  }

  private LicenseData downloadLicenseDataFromEMS(String protectionKeyId) {
    // A null reply is replaced by LicenseData.empty(), so this method never returns null.
    LicenseData licenseData =
        Optional.ofNullable(protectionKeyService.fetchLicenseData(protectionKeyId))
            .orElse(LicenseData.empty());
    // Only data without null values is saved, so a partial reply leaves the existing file
    // untouched.
    if (!licenseData.hasNullValues()) {
      saveLicenseData(licenseData);
    }
    return licenseData;
  }

  private String buildLicenseHolderStatusLine(LicenseData licenseData) {
    if (licenseData.hasNullValues()) {
      return "";
    } else {
      // Produces the localized "licence.for" label, a colon, the name, then ", E-Mail: " and the
      // e-mail.
      return String.format("%s: %s, E-Mail: %s",
          LicenseUIMessages.getString("licence.for"),
          licenseData.name(),
          licenseData.email());
    }
  }

  private LicenseData loadLicenseData(String protectionKeyId) {
    Path configPath = LicenseData.buildPropertyFilePath(protectionKeyId);
    ConfigLoader configLoader = ConfigLoader.createConfigInstance(configPath);
    // Keys absent from the file become null, which is what hasNullValues then detects; these are
    // the same keys saveLicenseData writes.
    return new LicenseData(
        configLoader.findProperty("name").orElse(null),
        configLoader.findProperty("productKey").orElse(null),
        configLoader.findProperty("protectionKey").orElse(null),
        configLoader.findProperty("email").orElse(null));
  }

}
