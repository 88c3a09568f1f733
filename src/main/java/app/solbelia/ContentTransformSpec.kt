package app.solbelia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

class ContentTransformSpec private constructor() : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    companion object {
        val instance = ContentTransformSpec()
    }
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (slideInVertically { height -> height } + fadeIn()) togetherWith
            (slideOutVertically { height -> -height } + fadeOut())
    }
}
