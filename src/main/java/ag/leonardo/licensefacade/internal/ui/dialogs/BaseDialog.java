/*
 * Builds a modal, fixed-size dialog whose overall size and region sizes all come from the
 * configured background image, scaled by the configuration's scale factor. The constructor reads
 * the image and the colors from the ServiceConfiguration, derives the layout sizes into static
 * fields, and only then calls initialize, which builds the content pane through getCenterPanel.
 * That panel paints the background image and arranges several regions: a header and scrolling text
 * in the middle, a navigation column on the left, an empty strut on the right and a row of five
 * buttons at the bottom. Subclasses reach the buttons, their spacing struts and the main and
 * navigation panels through getters, to fill in content and wire actions.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.LicenseUiButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BaseDialog extends JDialog {

  private static final long serialVersionUID = 1L;
  /**
   * The layout sizes are static, so each construction overwrites them for every instance of this
   * class and its subclasses. They are read while the content pane is being built.
   */
  private static int imageHeight;
  private static int imageWidth;
  private static int headerHeight;
  private static int buttonsPanelHeight;
  private static int navigationWidth;
  private static int dialogHeight;
  private static int dialogWidth;
  private static int rightStrutWidth;
  private static int buttonStrut;
  /**
   * This field is static, and the center panel reads it at paint time rather than at construction,
   * so it draws whichever image the most recent constructor stored.
   */
  private static Image backgroundImage;
  private JButton button4;
  private JButton button3;
  private JButton button2;
  private JButton button1;
  private JButton button0;
  private Color buttonBackgroundColor;
  private Color buttonTextColor;
  private Color buttonPressedBackgroundColor;
  private Color buttonPressedTextColor;
  private JPanel mainPanel;
  private Component button0Strut;
  private Component button1Strut;
  private Component button2Strut;
  private Component button3Strut;

  /**
   * Marked transient, so it is skipped when the dialog is serialized. It stays available to
   * subclasses for their own configuration lookups.
   */
  protected transient ServiceConfiguration uiConfiguration;
  public static final Font BIG_BOLD_FONT = new Font("sansserif", Font.BOLD, 12);

  public static final Font BIGGER_BOLD_FONT = new Font("sansserif", Font.BOLD, 18);
  private static final Logger LOGGER = LogManager.getLogger(BaseDialog.class);

  public BaseDialog(Frame owner, ServiceConfiguration uiConfiguration) {
    super(owner);
    this.uiConfiguration = uiConfiguration;
    setModal(true);
    setResizable(false);
    setIconImage(uiConfiguration.getIconImage());
    backgroundImage = uiConfiguration.getBackgroundImage();

    buttonTextColor = uiConfiguration.getButtonTextColor();
    buttonBackgroundColor = uiConfiguration.getButtonBackgroundColor();
    buttonPressedTextColor = uiConfiguration.getButtonPressedTextColor();
    buttonPressedBackgroundColor = uiConfiguration.getButtonPressedBackgroundColor();

    // Both dimensions are truncated toward zero after scaling. For example, a 760x550 image at a
    // scale factor of 1.0 gives imageWidth 760 and imageHeight 550.
    imageHeight =
        (int) (backgroundImage.getHeight(this) * uiConfiguration.getScaleFactor());
    imageWidth =
        (int) (backgroundImage.getWidth(this) * uiConfiguration.getScaleFactor());
    dialogHeight = imageHeight;
    dialogWidth = imageWidth;
    // Every region size is a fixed fraction of the scaled image. For 760x550, buttonsPanelHeight =
    // (int)(550/5.5) = 100, headerHeight = (int)(550/5.2) = 105, and both side widths = 760/4 =
    // 190. buttonStrut = (int)(760/7.6) = 100.
    buttonsPanelHeight = (int) (imageHeight / 5.5);
    headerHeight = (int) (imageHeight / 5.2);
    rightStrutWidth = (int) (imageWidth / 4.0);
    navigationWidth = (int) (imageWidth / 4.0);
    buttonStrut = (int) (imageWidth / 7.6);
    // This call must come after the sizes above, because building the panels reads them. Calling
    // it earlier would lay everything out with zero or stale sizes.
    initialize();
  }

  private void initialize() {
    setSize(dialogWidth, dialogHeight);
    // The dialog is modal, so a setVisible(true) call blocks the caller until the dialog is
    // closed. Closing it disposes the window.
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setContentPane(getCenterPanel());
    revalidate();
    repaint();
  }

  protected final Container getCenterPanel() {
    JPanel centerPanel = new JPanel() {
      @Override
      protected void paintComponent(Graphics g) {
        // The image is stretched to the panel's current size, so it always fills the whole dialog.
        // Because super.paintComponent is not called, no background color is painted underneath
        // the image.
        g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(), this);
      }
    };
    centerPanel.setLayout(new BorderLayout());

    mainPanel = new JPanel(new BorderLayout());
    mainPanel.setBackground(new Color(255, 255, 255, 50));

    // The text area shows a fixed text and wraps it at word boundaries. It, the viewport, the
    // scroller and the panels are all made non-opaque, so the background image shows through
    // behind the text.
    JTextArea textarea = new JTextArea(
        "Nutzungsvereinbarungen\n\nPudi blaut voluptam qui vidunt, nia non esedita ipis vellenis duci dolupti orectaspisi ventis inulpa aut laborem arum ab ipsunte nam videst et et ut volore voluptatqui offictisqui dolupta tionseque idiorpore sitaturit vel et, unto et faciet qui autem hil in pro magnis sequam corrovi dusdam repro estiatias rem estiat omnim est ut omnimint que mos aces dolut quid quati optatemporum quia que velitaquis quae num audis in plit perspe quas net et dolumqui volorrum sitium ut eveniae voluptius es pre pos eossenes et eumenis que dition et excerup tatiis seditibustem dolorem hilit laboriore magnihicatur a nobit assin consequame nullenim late volessi tibus, sincto dolorer itatur autem autem cor sim est aut atia sinvellor sunt odignis aut ea voluptam sant et audi ommolent excea vente idusamentur se et, cor re nimilli gniminvenime quaeprae volore praeprae consed et ellacia tinctia que ne num nit eatemqu unturi re coreicabor alitibus non nullat ut lacerundit eum quo odias voles dolesseque de porita prernatur ra porit, volorer ovitem sinvelia verum et iunt adis illes a quam ea coratem. Alis cupti optatem sunt.\n\nDuciaes simoloriamet ma eosae molorep erferfe runtiun dellaccum exped magnis venisque re reius aut od eostias volenis quam si aut ilis ullupta tempore henieniaspit inveliquiae eos aut veliciam a id quas ne nonsentenis dolupta voluptur? Quidese quibus ea quam qui ilitassi quo in cusda si bla voluptam fugit, quam velignam nos deliquam, simi, temoluptatur audia sum explit quatur a dolorit, voluptat.\n\nDuciaes simoloriamet ma eosae molorep erferfe runtiun dellaccum exped magnis venisque re reius aut od eostias volenis quam si aut ilis ullupta tempore henieniaspit inveliquiae eos aut veliciam a id quas ne nonsentenis dolupta voluptur? Quidese quibus ea quam qui ilitassi quo in cusda si bla voluptam fugit, quam velignam nos deliquam, simi, temoluptatur audia sum explit quatur a dolorit, voluptat.");
    textarea.setLineWrap(true);
    textarea.setWrapStyleWord(true);
    textarea.setMargin(new Insets(5, 5, 5, 5));
    textarea.setFont(new Font("Helvetica Condensed", Font.PLAIN, 12));
    textarea.setForeground(Color.BLACK);
    textarea.setOpaque(false);
    JScrollPane scroller = new JScrollPane();
    scroller.setViewportView(textarea);
    scroller.getViewport().setBackground(new Color(200, 200, 200));
    scroller.getViewport().setOpaque(false);
    scroller.getVerticalScrollBar().setOpaque(false);
    mainPanel.setOpaque(false);
    centerPanel.setOpaque(false);
    scroller.setOpaque(false);
    mainPanel.add(scroller, BorderLayout.CENTER);
    // The header comes from an overridable method. It runs inside the superclass constructor, so a
    // subclass's own fields are not yet initialized when an override is called.
    mainPanel.add(getHeaderPanel(), BorderLayout.NORTH);

    centerPanel.add(mainPanel, BorderLayout.CENTER);
    centerPanel.add(getButtonsPanel(), BorderLayout.SOUTH);
    // This empty strut reserves the right-hand column at the same width as the navigation column
    // on the left, which keeps the text area centered.
    centerPanel.add(Box.createHorizontalStrut(rightStrutWidth), BorderLayout.EAST);

    JPanel westPanel = new JPanel(new BorderLayout());
    westPanel.setOpaque(false);
    westPanel.add(getNavigationHeaderPanel(), BorderLayout.NORTH);
    westPanel.add(getNavigationPanel(), BorderLayout.WEST);
    centerPanel.add(westPanel, BorderLayout.WEST);

    return centerPanel;
  }

  /**
   * This method initializes headerPanel - might be implemented in subclasses
   */
  protected JPanel getHeaderPanel() {
    // The panel is created lazily on the first call and reused on later ones. The layout only
    // calls this once, during construction.
    if (headerPanel == null) {

      headerPanel = new JPanel(new BorderLayout());
      // The header spans the width between the two side columns. With the example sizes, that is
      // 760 - 2*190 = 380 wide and 105 high.
      headerPanel.setPreferredSize(new Dimension(dialogWidth - 2 * navigationWidth, headerHeight));
      headerPanel.setOpaque(false);
    }
    return headerPanel;
  }

  private JPanel headerPanel;

  private JPanel getNavigationHeaderPanel() {
    if (navigationHeaderPanel == null) {
      navigationHeaderPanel = new JPanel(new BorderLayout());
      navigationHeaderPanel.setPreferredSize(new Dimension(navigationWidth, headerHeight));
      navigationHeaderPanel.setOpaque(false);
    }
    return navigationHeaderPanel;
  }

  public JPanel getNavigationPanel() {
    if (navigationPanel == null) {
      navigationPanel = new JPanel();
      // The navigation column fills the height left between the header row and the button row.
      // With the example sizes, that is 550 - 105 - 100 = 345.
      navigationPanel.setPreferredSize(new Dimension(navigationWidth,
                                                     dialogHeight - headerHeight
                                                         - buttonsPanelHeight));
      navigationPanel.setOpaque(false);
    }
    return navigationPanel;
  }

  private JPanel navigationHeaderPanel;
  private JPanel navigationPanel;

  private Component getButtonsPanel() {
    final JPanel panel = new JPanel();

    panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
    final JPanel extraSpacePanel = new JPanel();
    extraSpacePanel.setOpaque(false);
    panel.add(extraSpacePanel);
    // The empty panel and the glue absorb the spare width, which pushes the buttons toward the
    // right-hand end of the row.
    panel.add(Box.createHorizontalGlue());
    // create the buttons with the Metal look and feel
    String lPreviousLAFName = UIManager.getLookAndFeel().getClass().getName();
    try {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    } catch (UnsupportedLookAndFeelException e1) {
      LOGGER.error(e1);
    }
    button0 = new LicenseUiButton("button0", buttonTextColor, buttonBackgroundColor);
    panel.add(button0);
    button0Strut = Box.createHorizontalStrut(50);
    panel.add(button0Strut);
    // button0 and its wider strut start hidden. Subclasses can show both through getButton0 and
    // getButton0Strut.
    button0.setVisible(false);
    button0Strut.setVisible(false);

    button1 = new LicenseUiButton("button1", buttonTextColor, buttonBackgroundColor);
    panel.add(button1);
    button1Strut = Box.createHorizontalStrut(15);
    panel.add(button1Strut);

    button2 = new LicenseUiButton("button2", buttonTextColor, buttonBackgroundColor);
    panel.add(button2);

    button2Strut = Box.createHorizontalStrut(15);
    panel.add(button2Strut);
    button3 = new LicenseUiButton("button3", buttonTextColor, buttonBackgroundColor);
    panel.add(button3);

    button3Strut = Box.createHorizontalStrut(15);
    panel.add(button3Strut);
    button4 = new LicenseUiButton("button4", buttonTextColor, buttonBackgroundColor);
    panel.add(button4);

    // switch back to the previous look and feel
    try {
      // The previous look and feel is restored by its class name. A failure here is only logged,
      // so the dialog still opens, but Metal may remain the global look and feel.
      UIManager.setLookAndFeel(lPreviousLAFName);
    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
             | UnsupportedLookAndFeelException e) {
      LOGGER.error(e);
    }
    // This trailing strut keeps the last button at buttonStrut pixels from the right edge, 100
    // with the example sizes.
    panel.add(Box.createHorizontalStrut(buttonStrut));

    // The preferred width is the whole dialog and the height is buttonsPanelHeight. The
    // BorderLayout south slot then reserves exactly that height.
    panel.setPreferredSize(new Dimension(dialogWidth, buttonsPanelHeight));
    panel.setOpaque(false);
    return panel;
  }

  public JPanel getMainPanel() {
    return mainPanel;
  }

  /**
   * All five buttons are created during construction, so these getters return non-null buttons
   * once the constructor has finished.
   */
  public JButton getButton0() {
    return button0;
  }

  public JButton getButton1() {
    return button1;
  }

  public JButton getButton2() {
    return button2;
  }

  public JButton getButton3() {
    return button3;
  }

  public JButton getButton4() {
    return button4;
  }

  /**
   * The struts are exposed so that a subclass hiding or showing a button can do the same to its
   * spacing and keep the gaps consistent.
   */
  public Component getButton0Strut() {
    return button0Strut;
  }

  public Component getButton1Strut() {
    return button1Strut;
  }

  public Component getButton2Strut() {
    return button2Strut;
  }

  public Component getButton3Strut() {
    return button3Strut;
  }

  public Color getButtonPressedTextColor() {
    return buttonPressedTextColor;
  }

  /**
   * This only stores the color. The buttons were created with the normal text and background
   * colors, and nothing in this class passes the pressed colors on to them.
   */
  public void setButtonPressedTextColor(Color buttonPressedTextColor) {
    this.buttonPressedTextColor = buttonPressedTextColor;
  }

  public Color getButtonPressedBackgroundColor() {
    return buttonPressedBackgroundColor;
  }

  public void setButtonPressedBackgroundColor(Color buttonPressedBackgroundColor) {
    this.buttonPressedBackgroundColor = buttonPressedBackgroundColor;
  }

}
