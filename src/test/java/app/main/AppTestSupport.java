/*
 * Two test helpers: LogCapture records every message logged to the SDKManager logger from
 * construction until close, and exitStatus runs code that may call System.exit without ending the
 * test JVM.
 */
package app.main;

import com.example.quick_lib.util.SDKManager;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Test support: what the quick_lib callbacks log, and the status of a System.exit.
 */
public class AppTestSupport {

    /** Collects the SDKManager logger's messages until close. */
    public static class LogCapture extends Handler {
        public final List<String> messages = new ArrayList<>();
        /** Held, so that the logger with this handler is not collected. */
        public final Logger logger = Logger.getLogger(SDKManager.class.getName());

        public LogCapture() {
            logger.addHandler(this);
        }

        @Override
        public void publish(LogRecord record) {
            messages.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
            // Tests call close in tearDown, so one test's capture never collects the next test's
            // messages.
            logger.removeHandler(this);
        }
    }

    /** Runs the job and returns the status it called System.exit with, or -1 when it did not. */
    public static int exitStatus(Runnable job) {
        final int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, including putting the previous manager back; only
        // checkExit is changed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit and unwinds the job. A job calling System.exit(0) yields
                // 0; a job that returns normally yields -1.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            job.run();
        } catch (RuntimeException e) {
            // the exit was trapped
        } finally {
            // Restored in finally. Any other RuntimeException from the job is swallowed too and
            // gives -1, unless exit was called first.
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
