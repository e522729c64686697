/*
 * Function whose apply sends each input, with the stored AbstractBaseGraph$2, to one of three
 * static helpers picked by the constructor's selector: 0 to h, 1 to a, anything else to g.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
    public final int c;
    public final AbstractBaseGraph$2 d;

    public a_2(AbstractBaseGraph$2 abstractBaseGraph$2, int i) {
        this.c = i;
        this.d = abstractBaseGraph$2;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.c) {
            case 0:
                return AbstractBaseGraph$2.h(this.d, input);
            case 1:
                return AbstractBaseGraph$2.a(this.d, input);
            default:
                return AbstractBaseGraph$2.g(this.d, input);
        }
    }
}
