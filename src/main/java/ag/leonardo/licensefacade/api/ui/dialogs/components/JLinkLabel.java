/*
 * Turns a label into a clickable link whose colour follows the mouse and which reports clicks as
 * action events. The constructor wires a mouse listener that switches among the link, hover and
 * pressed colours. On a click it sends one ActionEvent carrying the label text to every listener
 * added through addActionListener, and setFont underlines any font it receives.
 */
package ag.leonardo.licensefacade.api.ui.dialogs.components;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.Map;

import javax.swing.JLabel;

/**
 * A label drawn as an underlined link that informs its {@link ActionListener}s when it is clicked.
 */
public class JLinkLabel extends JLabel {

    public JLinkLabel(Color linkColor, Color hoverColor, Color pressedColor) {
        setForeground(linkColor);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setForeground(hoverColor);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setForeground(linkColor);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                setForeground(pressedColor);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                setForeground(hoverColor);
                // The action command is the current label text, so a listener can tell which link
                // was clicked.
                ActionEvent event = new ActionEvent(JLinkLabel.this, ActionEvent.ACTION_PERFORMED, getText());
                for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
                    listener.actionPerformed(event);
                }
            }
        });
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    @Override
    public void setFont(Font font) {
        // A null font is passed on unchanged; any other font gets the underline attribute added,
        // e.g. a plain 14-point font becomes a plain 14-point underlined font.
        super.setFont(font == null ? null : font.deriveFont(Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
    }
}
