/*
 * Holds the same sansserif font constants as LicenseUIConfiguration in a class used only through
 * its static members.
 */
package ag.leonardo.licensefacade.api.ui;

import java.awt.Font;

public class LicenseUIFonts {
  public static final String SANSSERIF = "sansserif";

  /**
   * The private constructor prevents instantiation.
   */
  private LicenseUIFonts() {}

  public static final Font BOLD_FONT = new Font(SANSSERIF, Font.BOLD, 12);
  public static final Font PLAIN_FONT = new Font(SANSSERIF, Font.PLAIN, 12);
  public static final Font BIG_BOLD_FONT = new Font(SANSSERIF, Font.BOLD, 14);
  public static final Font BIG_PLAIN_FONT = new Font(SANSSERIF, Font.PLAIN, 14);
  public static final Font NORMAL_FONT = new Font(SANSSERIF, Font.PLAIN, 12);
  public static final Font BIG_FONT = new Font(SANSSERIF, Font.PLAIN, 12);
}
