// Plain stand-in for ARouter's runtime (arouter-api), an AAR whose route tables come from its
// annotation processor plus a Gradle plugin or a dex scan, none of which runs here.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;

public class ARouter {
    private static final ARouter instance = new ARouter();

    /**
     * No init check; real ARouter throws uninitialized.
     */
    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }
}
