/*
 * Builds the client features and their home-screen widget placements, all behind lazy properties,
 * so nothing is created until first read. Each custom widget comes from AppkitWidgetHandler's
 * factory. Each variant reads one of them and copies its name or id, and its owner, into a
 * HomeWidget with its own grid position and spans. FeatureSources points back at myFeature, and
 * featureSet exposes the two public variants.
 */
package app.main

import app.widgets.AppkitWidgetHandler
import app.widgets.HomeWidget
import app.widgets.WidgetOwner as FeatureType

/**
 * Feature definitions and their home widget variants.
 */
internal object FeatureRegistry {
    /**
     * Cache for the list of features.
     */
    private val featureListCache = lazy {
        // Reading FeatureSources here first initializes that object, whose defaultFeature is the
        // same Lazy as myFeature, so the custom widget is still created only once.
        val entryFeature = HomeWidget(
            id = 0,
            name = FeatureSources.defaultFeature.value.name,
            defaultRow = 1,
            defaultColumn = 4,
            mobileRow = 0,
            mobileRowSpan = 1,
            mobileColumnSpan = 4,
            mobileActive = true,
            data = FeatureSources.defaultFeature.value.owner
        )
        // Identical calls, such as the two at row 2 and column 4, still give separate HomeWidget
        // objects; the list holds eight widgets, with the entry feature last.
        listOf(
            HomeWidgetFactory.createWidget(row = 1, column = 5),
            HomeWidgetFactory.createWidget(row = 2, column = 4),
            HomeWidgetFactory.createWidget(row = 2, column = 4),
            HomeWidgetFactory.createRowWidget(row = 1),
            HomeWidgetFactory.createRowWidget(row = 2),
            HomeWidgetFactory.createRowWidget(row = 2),
            HomeWidgetFactory.createRowWidget(row = 3),
            entryFeature
        )
    }

    /**
     * Client feature definitions.
     */
    val myFeature = lazy {
        AppkitWidgetHandler.widgetFactory.createCustomWidget(
            "my_feature",
            "my feature",
            FeatureType.CLIENT,
            ComposableSingletons.singletonLambda1
        )
    }

    /**
     * Built like myFeature but left out of clientFeatures; unnamedWidget below reads it.
     */
    val fakeTestRemoval = lazy {
        AppkitWidgetHandler.widgetFactory.createCustomWidget(
            "fake_test_removal",
            "my fake test",
            FeatureType.CLIENT,
            ComposableSingletons.singletonLambda2
        )
    }

    val customSearchBar = lazy {
        AppkitWidgetHandler.widgetFactory.createCustomWidget(
            "custom_search_bar",
            "Custom Search Bar",
            FeatureType.CLIENT,
            ComposableSingletons.singletonLambda3
        )
    }

    /**
     * All client features.
     */
    val clientFeatures = lazy {
        // Reading this forces both myFeature and customSearchBar; fakeTestRemoval is not among
        // them.
        listOf(
            myFeature.value,
            customSearchBar.value,
        )
    }

    /**
     * Home widget variant of [fakeTestRemoval].
     */
    private val unnamedWidget = lazy {
        // Names the widget by the feature's name, whereas the two public variants below use the
        // feature's id.
        val feature = fakeTestRemoval.value
        HomeWidget(
            id = 0,
            name = feature.name,
            defaultRow = 2,
            defaultColumn = 2,
            mobileRow = 0,
            mobileRowSpan = 2,
            mobileColumnSpan = 2,
            mobileActive = true,
            data = feature.owner
        )
    }

    /**
     * Home widget variant of [myFeature].
     */
    val myFeatureVariant = lazy {
        // Has the same grid shape as the entry widget in the cached list, but is named by id
        // rather than by name.
        val feature = myFeature.value
        HomeWidget(
            id = 0,
            name = feature.id,
            defaultRow = 1,
            defaultColumn = 4,
            mobileRow = 0,
            mobileRowSpan = 1,
            mobileColumnSpan = 4,
            mobileActive = true,
            data = feature.owner
        )
    }

    /**
     * Home widget variant of [customSearchBar].
     */
    val customSearchBarVariant = lazy {
        // Differs from myFeatureVariant only in defaultColumn 5.
        val feature = customSearchBar.value
        HomeWidget(
            id = 0,
            name = feature.id,
            defaultRow = 1,
            defaultColumn = 5,
            mobileRow = 0,
            mobileRowSpan = 1,
            mobileColumnSpan = 4,
            mobileActive = true,
            data = feature.owner
        )
    }

    val variantFeatures = lazy {
        listOf(
            myFeatureVariant.value,
            customSearchBarVariant.value,
        )
    }

    /**
     * The feature set, made of the home widget variants.
     */
    val featureSet = lazy {
        // Returns the same list instance that variantFeatures holds, so both give the two variants
        // in the same order.
        variantFeatures.value
    }

}

/** The feature the registry's entry widget wraps. */
internal object FeatureSources {
    /**
     * Shares the Lazy object itself rather than its value, so reading it never creates a second
     * widget.
     */
    val defaultFeature = FeatureRegistry.myFeature
}

/** Unnamed 1x1 home widgets at a cell, or spanning a whole 4-column row. */
internal object HomeWidgetFactory {
    fun createWidget(row: Int, column: Int) = HomeWidget("", 0, row, column, 1, 1)

    fun createRowWidget(row: Int) = HomeWidget("", 0, row, 0, 1, 4)
}
