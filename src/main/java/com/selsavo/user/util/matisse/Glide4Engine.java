package com.selsavo.user.util.matisse;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's image engine for Glide 4; the stand-in picker asks nothing of it.
 */
public class Glide4Engine implements ImageEngine {
}
