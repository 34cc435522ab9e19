package app.resources2

import android.content.res.Resources

/**
 * Formats resource identifiers as `@package:type/name`. When the package identifier is `0x7f`,
 * the package portion is omitted.
 */
object ResourceNames {
    /**
     * Describes the resource identified by [resourceId] in human friendly form.
     *
     * @param resources the [Resources] instance that knows how to resolve the resource.
     * @param resourceId the resource identifier to describe.
     */
    @JvmStatic
    fun describeResource(resources: Resources?, resourceId: Int): String {
        // A null Resources cannot resolve names, so only the hex form is possible.
        if (resources == null) {
            return formatUnresolvedId(resourceId)
        }

        // The package id is the top byte, for example 0x7f010001 gives 0x7f.
        val packageId = extractPackageId(resourceId)
        // For package 0x7f both the package name and the colon are dropped, giving the form
        // @type/name.
        val packageName = if (packageId == 0x7f) "" else resources.getResourcePackageName(resourceId)
        val separator = if (packageId == 0x7f) "" else ":"
        val type = resources.getResourceTypeName(resourceId)
        val name = resources.getResourceEntryName(resourceId)

        // The extra 2 covers the '@' and '/' characters.
        return buildString(packageName.length + separator.length + type.length + name.length + 2) {
            append('@')
            append(packageName)
            append(separator)
            append(type)
            append('/')
            append(name)
        }
    }

    /**
     * Attempts to resolve the resource name, falling back to the hexadecimal identifier when the
     * value cannot be found in the resource table.
     *
     * @param resources the [Resources] object to query.
     * @param resourceId the resource identifier to describe.
     */
    @JvmStatic
    fun describeResourceSafe(resources: Resources?, resourceId: Int): String {
        // Only NotFoundException falls back to hex. Any other exception from the lookups still
        // propagates.
        return try {
            describeResource(resources, resourceId)
        } catch (_: Resources.NotFoundException) {
            formatUnresolvedId(resourceId)
        }
    }

    /**
     * For example 0x7f010001 gives "#7f010001". Leading zeros are not padded.
     */
    private fun formatUnresolvedId(resourceId: Int) = "#${Integer.toHexString(resourceId)}"
    private fun extractPackageId(resourceId: Int) = (resourceId ushr 24) and 0xFF
}
