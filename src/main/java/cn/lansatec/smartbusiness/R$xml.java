/*
 * Holds a single int constant, written in decimal, not hex.
 */
package cn.lansatec.smartbusiness;

public final class R$xml {

    public static final int provider_paths = 2131755008;
}
