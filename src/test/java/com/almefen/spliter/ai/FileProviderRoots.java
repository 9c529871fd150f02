package com.almefen.spliter.ai;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider caches each authority's roots in a static map, while Robolectric gives every test new data
 * folders: a test that shares a file forgets the roots an earlier test cached.
 */
final class FileProviderRoots {
    static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
