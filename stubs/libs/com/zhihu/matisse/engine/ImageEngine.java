// Stand-in for Matisse (com.zhihu.matisse): the thumbnail loader a selection is given. The
// stand-in hands picking to the system picker, which draws its own thumbnails, so nothing calls it.
package com.zhihu.matisse.engine;

/**
 * Empty here; Matisse's own ImageEngine declares methods for loading thumbnails and full images.
 */
public interface ImageEngine {
}
