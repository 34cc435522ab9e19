/*
 * A Scope that also exposes a Navigator for routing from within it.
 */
package navigation

import base.Scope
import routing.Navigator

interface NavigationHost : Scope {
    val navigator: Navigator
}
