package com.telsatra.motunhomeyh.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to Matisse. Matisse here opens the system picker, which draws its own
 * thumbnails, so the engine has nothing to load.
 */
public class GlideEngine implements ImageEngine {
}
