/*
 * Declares a final class with no members of its own; everything it does comes from a_2.
 */
package com.valrera.mvvm.library.image;

import s2.a_2;

public final class DiskCacheModule extends a_2 {
}
