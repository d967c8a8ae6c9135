package com.almevia.emitter;

import com.almevia.theme.scene.ParticleView;

/**
 * Something whose images come from a view's resources.
 */
abstract class ImageOwner {
    ParticleView view;
}
