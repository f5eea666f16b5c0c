/*
 * Checks FileUtils extension matching, both on File objects and on path strings, and the
 * positional @n marker replacement in MailUtil and LicenseUIUtils.
 */
package ag.leonardo.licensefacade.internal.ui.util;

import static org.junit.jupiter.api.Assertions.*;

import ag.leonardo.licensefacade.api.ui.util.MailUtil;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UiRulesTest {

    @Test
    void fileExtensionsAreMatchedCaseInsensitivelyAndFoldersAlwaysShown(@TempDir Path folder) {
        String[] extensions = {"v2c", "v2cp"};
        assertTrue(FileUtils.matchesAnyExtension(new File("update.V2CP"), extensions));
        assertFalse(FileUtils.matchesAnyExtension(new File("update.c2v"), extensions));
        // A name made only of the extension, with or without a leading dot, does not match; a
        // folder matches whatever its name.
        assertFalse(FileUtils.matchesAnyExtension(new File("v2c"), extensions));
        assertFalse(FileUtils.matchesAnyExtension(new File(".v2c"), extensions));
        assertTrue(FileUtils.matchesAnyExtension(folder.toFile(), extensions));
        assertTrue(FileUtils.endsWithAnyExtension("C:/keys/Update.V2C", extensions));
        assertFalse(FileUtils.endsWithAnyExtension("C:/keys/updatev2c", extensions));
    }

    @Test
    void parameterMarkersAreReplacedByPosition() {
        // Each @n takes the n-th argument. The null third argument leaves nothing, hence the
        // double space, and @4 with no argument stays as it is.
        assertEquals("3 von 5,  und @4", MailUtil.parseParamText("@1 von @2, @3 und @4", "3", "5", null));
        assertEquals("Neustart von App", LicenseUIUtils.parseParamText("Neustart von @1", "App", null, null, null));
        // Null text gives null rather than an empty string.
        assertNull(MailUtil.parseParamText(null, "x"));
    }
}
