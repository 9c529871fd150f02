/*
 * Abstract type that combines d1 with the d0_2 interface and adds no members.
 */
package p8;

import o8.d0_2;
import o8.d1;

public abstract class f_2 extends d1 implements d0_2 {
}
