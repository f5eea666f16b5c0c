/*
 * Builds a non-modal dialog whose center is a stack of cards (about, license info, license
 * management, support) picked from the configuration and the concrete type of the license service,
 * under a header with a title line and a license-holder line. The constructor stores its inputs
 * and then calls initialize, which sets up the buttons, the cards, the navigation and the header,
 * in that order, then centers the dialog over its owner. setMode switches the visible card and
 * later, on the event queue, updates the window title and the navigation panel's button state. The
 * considerLicense flag, the negation of the configuration's ignore-license setting, decides
 * whether the license pages exist and whether the header texts are filled.
 */
package ag.leonardo.licensefacade.api.ui.dialogs;

import ag.leonardo.licensefacade.api.LicenseServiceNetwork;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.service.LicenseDataService;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.ui.dialogs.BaseDialog;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.LicenseNavigationPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.LizenzInfoPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductUpgradePanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.SupportInfoPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Dialog to show the licence data of this installation.
 */
public class LicenseDataDialog extends BaseDialog {

  /**
   * Card names are used both when cards are added in setCards and when they are shown in setMode,
   * so the two uses must stay the same.
   */
  private static final String ABOUT_PAGE = "aboutPage";
  
  private static final String LICENSE_MANAGEMENT_PAGE = "licenseManagementPage";
  
  private static final String SUPPORT_PAGE = "supportPage";
  
  private static final String LICENSE_INFO_PAGE = "licenseInfoPage";
  
  private Frame owner;
  private JButton closeButton;
  private LizenzInfoPanel lizenzInfoPanel;
  private JScrollPane licenseInfoSp;
  private LicenseNavigationPanel navigationPanel;
  private JPanel aboutPanel;
  private JPanel cardsPanel;
  
  /** Referenz auf den Lizenzierungsdienst, über den die Lizenzinformationen geladen werden */
  private LicenseServiceBase softwareLicenseService;
  private ServiceConfiguration uiConfiguration;

  private boolean showAboutPanel;
  private JLabel titleLabel;
  private JLabel licenseForLabel;
  private boolean considerLicense;

  private LicenseDataService licenseDataService;
  
  /**
   * Erzeugt einen neuen Lizenzinformation Dialog.
   * 
   * @param owner the parent frame that owns this dialog's
   * @param softwareLicenseService the license service
   */
  public LicenseDataDialog(Frame owner, LicenseServiceBase softwareLicenseService, 
                           ServiceConfiguration uiConfiguration) {
    // Delegates with showAboutPanel set to true, so this form always includes the about card.
    this(owner, softwareLicenseService, uiConfiguration, true);
  }

  /**
   * Erzeugt einen neuen Lizenzinformation Dialog.
   * 
   * @param owner the parent frame that owns this dialog's
   * @param softwareLicenseService the license service
   */
  public LicenseDataDialog(Frame owner, LicenseServiceBase softwareLicenseService, 
                           ServiceConfiguration uiConfiguration, boolean showAboutPanel) {
    super(owner, uiConfiguration);
    this.owner = owner;
    this.softwareLicenseService = softwareLicenseService;
    this.showAboutPanel = showAboutPanel;
    this.uiConfiguration = uiConfiguration;
    // When this is false, lizenzInfoPanel and licenseInfoSp are never created and stay null, and
    // both header labels get empty text.
    this.considerLicense = !uiConfiguration.isIgnoreLicense();
    this.licenseDataService = new LicenseDataService(uiConfiguration);
    // Non-modal, so showing the dialog does not block the caller.
    setModal(false);
    // Runs last because setCards and the label builders read considerLicense, showAboutPanel, the
    // service and the configuration set above.
    initialize();
  }
  
  /**
   * Baut den nicht modalen Dialog mit Buttons, Karten, Navigation und Kopfzeile auf.
   */
  private void initialize() {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setTitle(LicenseUIMessages.getString("licenseDataTitle"));
    setButtons();
    setCards();
    // Creates navigationPanel here, so it is non-null by the time setMode's deferred task reads
    // it.
    getNavigationPanel().add(getLicenseNavigationPanel());

    getHeaderPanel().setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
    JPanel titlePanel = new JPanel();
    titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.Y_AXIS));
    titlePanel.setBorder(BorderFactory.createEmptyBorder(45, 0, 0, 0));
    titlePanel.add(getTitleLabel());
    titlePanel.add(getLicenseForLabel());
    titlePanel.setOpaque(false);
    getHeaderPanel().add(titlePanel, BorderLayout.WEST);

    setResizable(false);
    // Packing before centering gives the dialog its final size before it is positioned.
    pack();
    
    FrameUtils.center(owner, this);
  }

  /**
   * Built once and reused; updateTitleLabel changes only the text of this same label.
   */
  private JLabel getTitleLabel() {
    if (titleLabel == null) {
      titleLabel = new JLabel(getTitleText());
      titleLabel.setFont(LicenseUIFonts.BIG_BOLD_FONT);
      titleLabel.setForeground(uiConfiguration.getTextColor());
    }
    return titleLabel;
  }

  private JLabel getLicenseForLabel() {
    if (licenseForLabel == null) {
      licenseForLabel = new JLabel(getLicenseForText());
      licenseForLabel.setFont(LicenseUIFonts.NORMAL_FONT);
      licenseForLabel.setForeground(uiConfiguration.getTextColor());
    }
    return licenseForLabel;
  }

  private String getLicenseForText() {
    // For a network service, or when the license is ignored, the line is empty; otherwise the
    // product and the protection key id from the service are formatted by LicenseDataService.
    if (considerLicense && !(softwareLicenseService instanceof LicenseServiceNetwork)) {
      Product product = softwareLicenseService.getProduct();
      String protectionKey = softwareLicenseService.getProtectionKeyId();
      return licenseDataService.buildLicenseHolderStatusLine(product, protectionKey);
    } else {
      return "";
    }
  }

  /**
   * Recomputes the text from the current configuration, so other components can refresh the header
   * after the product name changes.
   */
  public void updateTitleLabel() {
    getTitleLabel().setText(getTitleText());
  }
  
  private String getTitleText() {
    if (!considerLicense) {
      return "";
    }
    // The result is the localized "licensedFor" text, one space, then the full product name
    // without its suffix.
    return LicenseUIMessages.getString("LizenzInfoPanel.licensedFor") + " "
        + uiConfiguration.getFullProductNameWithoutSuffix();
  }

  /**
   * Only the fourth button of the base dialog stays visible, as the close button; the first three
   * are hidden.
   */
  private void setButtons() {
    getButton1().setVisible(false);
    getButton2().setVisible(false);
    getButton3().setVisible(false);
    closeButton = getButton4();
    closeButton.setText(LicenseUIMessages.getString("closeButton"));
    // Hides first, then disposes, which releases the window's native resources.
    closeButton.addActionListener(e -> {setVisible(false); dispose();});
  }
  
  /**
   * Card order is about (optional), license info, management, then support; CardLayout shows the
   * first added card until setMode picks another.
   */
  private void setCards() {
    cardsPanel = new JPanel(new CardLayout());
    cardsPanel.setOpaque(false);
    // The scroll pane, its border and its viewport are made transparent so the license panel sits
    // on the dialog's own background.
    if (considerLicense) {
      lizenzInfoPanel = new LizenzInfoPanel(uiConfiguration, softwareLicenseService, this);
      licenseInfoSp = new JScrollPane(lizenzInfoPanel);
      licenseInfoSp.setOpaque(false);
      licenseInfoSp.setBorder(null);
      licenseInfoSp.getViewport().setOpaque(false);
    }
    if (showAboutPanel) {
      aboutPanel = uiConfiguration.getAboutPanel();
      cardsPanel.add(aboutPanel, ABOUT_PAGE);
    }
    if (considerLicense) {
      cardsPanel.add(licenseInfoSp, LICENSE_INFO_PAGE);
      if (softwareLicenseService instanceof LicenseServiceStandard) {
        // A standard service gets the management page with no network service; a network service
        // gets it only when detach is configurable, with the standard argument null. Any other
        // service type has no management card.
        cardsPanel.add(new ProductUpgradePanel(owner, 
                                               (LicenseServiceStandard) softwareLicenseService, 
                                               uiConfiguration,
                                               this, 
                                               null), LICENSE_MANAGEMENT_PAGE);
      } else if (softwareLicenseService instanceof LicenseServiceNetwork && 
        ((LicenseServiceNetwork) softwareLicenseService).isDetachConfigurable()) {
        cardsPanel.add(new ProductUpgradePanel(
          owner, null, uiConfiguration, this, (LicenseServiceNetwork) softwareLicenseService), 
          LICENSE_MANAGEMENT_PAGE);
      }
    }
    // The support card is added in every case, so the card stack is never empty.
    cardsPanel.add(new SupportInfoPanel(softwareLicenseService, uiConfiguration, this), SUPPORT_PAGE);
    getMainPanel().add(cardsPanel, BorderLayout.CENTER);
  }
  
  private JPanel getLicenseNavigationPanel() {
    if (navigationPanel == null) {
      navigationPanel = new LicenseNavigationPanel(this);
    }
    return navigationPanel;
  }
  
  /**
   * CardLayout.show leaves the current card in place when no card was added under the given name,
   * for example the management page for a service that has none.
   */
  public void setMode(LicenseDataMode mode) {
    CardLayout cl = (CardLayout) cardsPanel.getLayout();
    switch (mode) {
    case ABOUT_MODE:
      cl.show(cardsPanel, ABOUT_PAGE);
      break;
    case LICENSE_INFORMATION_MODE:
      cl.show(cardsPanel, LICENSE_INFO_PAGE);
      // Refreshes the license fields each time this page is shown, so it reflects current data
      // rather than the state at construction.
      lizenzInfoPanel.updateLizenzInfoFields();
      break;
    case LICENSE_MANAGEMENT_MODE:
      cl.show(cardsPanel, LICENSE_MANAGEMENT_PAGE);
      break;
    case SUPPORT_MODE:
      cl.show(cardsPanel, SUPPORT_PAGE);
      break;
    default:
      break;
    }
    // Deferred to the event queue, so it runs after the current event; the title becomes the full
    // product name, " - ", then the mode's text from the navigation panel.
    SwingUtilities.invokeLater(() -> {
      setTitle(uiConfiguration.getFullProductName() + " - " +
        navigationPanel.modeToString(mode));
      navigationPanel.setButtonColorState(mode);
    });
  }

  public boolean isShowAboutPanel() {
    return showAboutPanel;
  }

  public ServiceConfiguration getUiConfiguration() {
    return uiConfiguration;
  }

  public LicenseServiceBase getSoftwareLicenseService() {
    return softwareLicenseService;
  }

  public boolean isConsiderLicense() {
    return considerLicense;
  }

}
