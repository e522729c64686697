/*
 * Holds only a shared static Logger tagged "PhoneskyVerificationUtils"; the class is abstract and
 * declares nothing else.
 */
package app.update;

import logging.Logger;

public abstract class VerificationUtils {
    public static final Logger LOGGER = new Logger("PhoneskyVerificationUtils");
}
