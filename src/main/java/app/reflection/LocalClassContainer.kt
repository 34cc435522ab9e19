package app.reflection

/**
 * Declaration container for local functions, lambdas, anonymous functions and local variables.
 * Introspecting them throws [IntrospectionError]; local properties resolve to `null`.
 */
object LocalClassContainer : DeclarationContainer() {
    /**
     * The Nothing return type lets each override use this as a value of its own declared type.
     */
    private fun unsupported(): Nothing =
        throw IntrospectionError(
            "Introspecting local functions, lambdas, anonymous functions and local variables is not yet fully supported in Kotlin reflection"
        )

    override val jClass: Class<*> get() = unsupported()
    override val constructors: Collection<ConstructorDeclaration> get() = unsupported()
    override fun getMembers(name: Name): Collection<MemberDeclaration> = unsupported()
    /**
     * This is the only member that does not throw. It returns null for every index.
     */
    override fun getLocalProperty(index: Int): PropertyDeclaration? = null
    override fun getProperties(name: Name): Collection<PropertyDeclaration> = unsupported()
}
