// A small stand-in for Fragmentation's global settings and their builder, written for this app:
// it keeps the exception handler that is told about transactions made after the activity saved its state.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    private static volatile Fragmentation instance;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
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
        private ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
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
