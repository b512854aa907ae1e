/*
 * Wraps a value with a consumed flag, which starts out false.
 */
package app.util;

public class Event<T> {

		public final T value;
		public boolean consumed;

		public Event(T content)
		{
			this.value = content;
		}
	}
