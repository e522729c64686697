package B5;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin's Function0 under its short name (a paging source factory).
 */
public interface a_2 extends Function0<Object> {
}
