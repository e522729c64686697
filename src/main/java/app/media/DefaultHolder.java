/*
 * Every implementer inherits one shared SwitchHandler of kind 0 as DEFAULT.
 */
package app.media;

public interface DefaultHolder {

    SwitchHandler DEFAULT = new SwitchHandler(0);

}
