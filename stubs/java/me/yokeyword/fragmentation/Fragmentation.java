// A small stand-in for Fragmentation's global settings and their builder, written for this app:
// it keeps the stack view mode, the debug flag and the exception handler that is told about
// transactions made after the activity saved its state.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation instance;
    private final int mode;
    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        mode = builder.mode;
        debug = builder.debug;
        handler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (instance == null) {
            instance = new Fragmentation(new FragmentationBuilder());
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    public static class FragmentationBuilder {
        private int mode = NONE;
        private boolean debug;
        private ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
