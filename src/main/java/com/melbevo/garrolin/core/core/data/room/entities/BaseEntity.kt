/*
 * Gives entity classes two reflection helpers that read only the fields declared directly by the
 * runtime class, not inherited ones: a multi-line toString dump, and a setter that assigns one
 * field by name from a string. The shown subclasses override updateKeyValue only to narrow its
 * return type, casting the object this class hands back.
 */
package com.melbevo.garrolin.core.core.data.room.entities

open class BaseEntity {

    /**
     * Writes the class name, then one "name: value" line per declared field, such as "  alertId:
     * A1"; if a value cannot be read, the stack trace is printed and that line keeps the name with
     * no value.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        val endl = System.getProperty("line.separator")
        sb.append(this.javaClass.name).append(" Object {").append(endl)
        val clazz = this.javaClass
        val fields = clazz.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            sb.append("  ")
            try {
                sb.append(field.name).append(": ")
                sb.append(field.get(this))
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            sb.append(endl)
        }
        sb.append("}")
        return sb.toString()
    }

    // Sets the declared field named by key, parsing the value for primitive field types
    @Throws(IllegalAccessException::class)
    open fun updateKeyValue(key: String, value: String): BaseEntity {
        val fields = this.javaClass.declaredFields
        for (field in fields) {
            if (field.name == key) {
                try {
                    field.isAccessible = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Wrapper types map back to their primitive, so a nullable Int? field
                // (java.lang.Integer) still gets parsed, turning "5" into 5. Types with no
                // primitive, such as String, keep their own class and fall through to the plain
                // assignment at the end.
                val type = field.type.kotlin.javaPrimitiveType ?: field.type
                // Parse failures are not caught here: toInt on "abc" throws NumberFormatException,
                // single() throws unless the value has exactly one character, and toBoolean gives
                // true only for "true" in any letter case.
                if (type === Boolean::class.javaPrimitiveType)
                    field.set(this, value.toBoolean())
                else if (type === Byte::class.javaPrimitiveType)
                    field.set(this, value.toByte())
                else if (type === Char::class.javaPrimitiveType)
                    field.set(this, value.single())
                else if (type === Double::class.javaPrimitiveType)
                    field.set(this, value.toDouble())
                else if (type === Float::class.javaPrimitiveType)
                    field.set(this, value.toFloat())
                else if (type === Int::class.javaPrimitiveType)
                    field.set(this, value.toInt())
                else if (type === Long::class.javaPrimitiveType)
                    field.set(this, value.toLong())
                else if (type === Short::class.javaPrimitiveType)
                    field.set(this, value.toShort())
                else field.set(this, value)
            }
        }
        // Returning the receiver itself is what lets overrides cast the result to their own type.
        return this
    }
}
