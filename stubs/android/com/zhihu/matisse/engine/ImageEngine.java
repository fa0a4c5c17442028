// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): how the picker loads its images.
// The system picker that stands in for Matisse's grid loads its own, so nothing is asked of it here.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
