package com.game.world_under_attack;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host setting: Android's getIdentifier accepts names such as "@drawable/fondo1" (it skips the
 * leading '@'), Robolectric's resource table does not. This shadow skips it as Android does.
 */
@Implements(Resources.class)
public class ShadowRecursosConArroba extends ShadowResources {
    @RealObject
    Resources recursos;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        return reflector(ResourcesDirecto.class, recursos)
                .getIdentifier(name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesDirecto {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
