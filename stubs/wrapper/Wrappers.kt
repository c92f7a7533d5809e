/*
 * Stand-ins for the value wrappers of the library branch merged into app.util.AppUtils
 * (AppUtils.wrapSerializable): a plain and a serializable holder of a wrapped value.
 */
package wrapper

import java.io.Serializable

interface Wrappable

class PlainWrapper(val value: Wrappable) : Wrappable

class SerializableWrapper(val value: Wrappable) : Wrappable, Serializable
