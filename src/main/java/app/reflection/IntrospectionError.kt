/*
 * Error carrying only a message, thrown for unsupported introspection.
 */
package app.reflection

class IntrospectionError(message: String) : Error(message)
