/*
 * Hosts the Compose UI inside a dark Material theme and connects itself to Hilt. The activity
 * component is created lazily, members are injected as soon as a context exists, and view models
 * get Hilt's factory and saved-state extras.
 */
package marketplace.x.cod

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import marketplace.x.cod.navigation.NavigationGraph

/**
 * The app's one activity: joined to Hilt by hand, as Hilt's generated base class would, and showing
 * the NavigationGraph.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // The listener fires inside ComponentActivity.onCreate, so injected members are set before
        // super.onCreate returns.
        addOnContextAvailableListener {
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder gets the default creation extras only when it reports itself invalid, so Hilt
        // view models can obtain a SavedStateHandle; onDestroy clears it again.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                NavigationGraph()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Wraps the default factory so that hiltViewModel() in the composables can create Hilt view
     * models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
