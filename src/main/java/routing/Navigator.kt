package routing

/**
 * Routes between screens; exposed by a NavigationHost.
 */
interface Navigator
