package com.app.statusdownloaderandwhatsappcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Files under the test's external storage, and the storage permission.
 */
final class TestFiles {
    private TestFiles() {
    }

    /** Grants storage; FileProvider's cached roots are dropped, as each test has its own storage. */
    static void grantStorage() throws ReflectiveOperationException {
        // Static field, so get(null); a missing field throws rather than leaving old roots.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes bytes to a path under external storage, dated minutesAgo. */
    static File write(String path, byte[] bytes, long minutesAgo) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Result ignored: false also when the folders exist; real failures surface from
        // Files.write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        // minutesAgo 5 gives 300,000 ms before now.
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000);
        return file;
    }

    /** Runs the main looper until the condition holds, as Glide and dialogs finish on it. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds, about 2 s of sleep; a condition already true idles nothing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Rechecked so the last round counts.
        return condition.getAsBoolean();
    }
}
