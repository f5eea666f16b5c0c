/*
 * Supplies the product-specific values the license UI needs: about panel, texts, images, colours,
 * scale factor, platform flag, file and directory names, and a restart callback. Implementations
 * provide these values. The interface itself only adds shared sansserif font constants, which as
 * interface fields are implicitly public, static and final.
 */
package ag.leonardo.licensefacade.api.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.JPanel;

public interface LicenseUIConfiguration {
  JPanel getAboutPanel();

  String getProductName();

  String getProductIdentificationFeature();

  String getTermsString();

  double getScaleFactor();

  Image getIconImage();

  Image getBackgroundImage();

  Color getButtonTextColor();

  Color getButtonBackgroundColor();

  Color getButtonPressedTextColor();

  Color getButtonPressedBackgroundColor();

  Color getTextColor();

  Color getButtonInactiveTextColor();

  Color getTitledBorderColor();

  Color getMailLinkColor();

  Color getMailHoverColor();

  Color getMailPressColor();

  String getErrorLogFileName();

  String getApplicationInfoString();

  boolean isWindows();

  String getPreferencesRootDir();

  LicenseUIApplicationStarter getApplicationStarter();

  public static String SANSSERIF = "sansserif";

  public static Font BOLD_FONT = new Font(SANSSERIF, Font.BOLD, 12);
  public static Font PLAIN_FONT = new Font(SANSSERIF, Font.PLAIN, 12);
  public static Font BIG_BOLD_FONT = new Font(SANSSERIF, Font.BOLD, 14);
  public static Font BIG_PLAIN_FONT = new Font(SANSSERIF, Font.PLAIN, 14);
  public static Font NORMAL_FONT = new Font(SANSSERIF, Font.PLAIN, 12);
  /**
   * BIG_FONT is plain at 12 points, the same as PLAIN_FONT and NORMAL_FONT.
   */
  public static Font BIG_FONT = new Font(SANSSERIF, Font.PLAIN, 12);
}
