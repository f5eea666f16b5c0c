/*
 * Drives Swing dialogs from JUnit tests. A test starts a job that opens a modal dialog on a worker
 * thread with async, polls with awaitValue until the expected window, option pane, file chooser or
 * file appears, then presses buttons through click or clickLater. Component lookups and actions go
 * through onEdt or runOnEdt, which run the code on the event dispatch thread and hand back its
 * result, so tests don't touch Swing state from their own thread. Every wait shares the single
 * limit in TIMEOUT_MS.
 */
package ag.leonardo.licensefacade;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Finds the showing windows of a test and clicks their buttons on the event thread.
 */
public final class SwingTestSupport {

    /**
     * Upper bound for both await and awaitValue, so a dialog that never closes fails the test
     * instead of hanging it.
     */
    private static final long TIMEOUT_MS = 20_000;

    private SwingTestSupport() {
    }

    /** Runs a job that opens a modal dialog on a worker thread. */
    public static <T> CompletableFuture<T> async(Callable<T> job) {
        // supplyAsync runs the job on the common pool, so the calling test thread stays free to
        // find and answer the dialog the job blocks on.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return job.call();
            } catch (Exception e) {
                // Wraps checked exceptions because a Supplier cannot throw them; await then
                // reports this as the cause of an ExecutionException.
                throw new IllegalStateException(e);
            }
        });
    }

    public static <T> T await(CompletableFuture<T> future) throws Exception {
        // Throws TimeoutException after 20 seconds rather than blocking forever.
        return future.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Calls the probe every 50 ms until it gives a value; for example, a window shown after 120 ms
     * is found on the third or fourth probe. At the limit it fails with AssertionError.
     */
    public static <T> T awaitValue(Supplier<Optional<T>> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            // The probe runs on the event thread so it sees the component tree in a consistent
            // state.
            Optional<T> value = onEdt(probe::get);
            if (value.isPresent()) {
                return value.get();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing appeared within " + TIMEOUT_MS + " ms");
    }

    /** Waits until the file exists and returns its content. */
    public static String awaitFile(Path path) throws InterruptedException {
        return awaitValue(() -> {
            try {
                // The content is read at the first probe that finds the file.
                return Files.exists(path) ? Optional.of(Files.readString(path)) : Optional.empty();
            } catch (IOException e) {
                // A read error ends the wait at once instead of being retried.
                throw new UncheckedIOException(e);
            }
        });
    }

    public static <T extends Window> T awaitWindow(Class<T> type) throws InterruptedException {
        // With several matching windows, the first in Window.getWindows order is taken.
        return awaitValue(() -> showing(Window.class).stream().filter(type::isInstance).map(type::cast).findFirst());
    }

    /** Waits for a showing option pane (message or confirmation). */
    public static JOptionPane awaitOptionPane() throws InterruptedException {
        // Searches inside every showing window, because the pane sits within a dialog window of
        // its own.
        return awaitValue(() -> showing(Window.class).stream()
                .flatMap(w -> find(w, JOptionPane.class).stream()).findFirst());
    }

    /** Closes an option pane as its first button would. */
    public static void answer(JOptionPane pane, Object value) {
        // Setting the value makes the pane's dialog close and the blocked show call return that
        // value.
        runOnEdt(() -> pane.setValue(value));
    }

    /** Waits for the file chooser, selects the file and approves it. */
    public static void chooseFile(File file) throws InterruptedException {
        JFileChooser chooser = awaitValue(() -> showing(Window.class).stream()
                .flatMap(w -> find(w, JFileChooser.class).stream()).findFirst());
        runOnEdt(() -> {
            // The file is selected before approval because approveSelection hands back whatever is
            // selected at that moment.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** The visible button with this text inside the container. */
    public static AbstractButton button(Container container, String text) {
        // Only showing buttons count, so a button with the same text on a hidden page is skipped;
        // if none matches, this fails with AssertionError.
        return onEdt(() -> find(container, AbstractButton.class).stream()
                .filter(b -> b.isShowing() && text.equals(b.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no button " + text)));
    }

    public static void click(AbstractButton button) {
        // runOnEdt waits for doClick to return, so a button whose action opens a modal dialog
        // would block here until that dialog closes.
        runOnEdt(button::doClick);
    }

    /** Clicks a button that opens a modal dialog, without waiting for it. */
    public static void clickLater(AbstractButton button) {
        // invokeLater returns at once, leaving the event thread to run the modal dialog while the
        // test waits for it.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Depth-first walk that returns matches in tree order, each parent before its children. It
     * reads the tree directly, so callers run it on the event thread.
     */
    public static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container child) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    public static <T extends Component> T first(Container container, Class<T> type, Predicate<T> condition) {
        return onEdt(() -> find(container, type).stream().filter(condition).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName())));
    }

    /**
     * Hidden or disposed windows that are still listed by Window.getWindows are left out.
     */
    public static <T extends Window> List<T> showing(Class<T> type) {
        List<T> windows = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && type.isInstance(window)) {
                windows.add(type.cast(window));
            }
        }
        return windows;
    }

    public static void disposeAll() {
        // Disposes every window the JVM knows, whether showing or not, so the next test starts
        // with none left over.
        runOnEdt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    public static void runOnEdt(Runnable action) {
        onEdt(() -> {
            action.run();
            return null;
        });
    }

    public static <T> T onEdt(Supplier<T> action) {
        // On the event thread the action runs directly, because invokeAndWait called from that
        // thread throws an Error.
        if (SwingUtilities.isEventDispatchThread()) {
            return action.get();
        }
        // A list carries the result out of the lambda, which cannot assign a local variable. The
        // value is visible once invokeAndWait returns.
        List<T> result = new ArrayList<>(1);
        try {
            SwingUtilities.invokeAndWait(() -> result.add(action.get()));
        } catch (Exception e) {
            // An exception thrown by the action arrives wrapped in InvocationTargetException and
            // is rewrapped here.
            throw new IllegalStateException(e);
        }
        // A null result is still stored in the list, so getFirst returns null for it.
        return result.getFirst();
    }
}
