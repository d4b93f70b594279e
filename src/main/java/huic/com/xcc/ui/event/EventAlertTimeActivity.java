/*
 * Declares an empty class with no fields, methods or superclass.
 */
package huic.com.xcc.ui.event;

public class EventAlertTimeActivity
{
}
