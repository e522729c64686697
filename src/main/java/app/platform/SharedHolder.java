/*
 * Creates one shared SharedItem and exposes it alone and in a one-element array.
 */
package app.platform;

public abstract class SharedHolder {
    public static final common.SharedItem sharedInstance = new common.SharedItem();
    public static final common.SharedItem[] sharedInstances = new common.SharedItem[]{sharedInstance};
}
