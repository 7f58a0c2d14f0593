/*
 * Contract for an element that holds ordered children and lets callers add, move, query and remove
 * them. In BaseCanvasElementContainer, removals are deferred, so size and getElementAt skip queued
 * removals while getElements returns the underlying list including them.
 */
package temple.wear.wearable.ui;

import android.support.annotation.NonNull;

import java.util.List;

public interface CanvasElementContainer extends CanvasElement {

    void addElement(@NonNull AbstractCanvasElement element);

    void addElementAt(@NonNull AbstractCanvasElement element, int index);

    void addElements(@NonNull List<? extends AbstractCanvasElement> elements);

    boolean containsElement(AbstractCanvasElement element);

    int indexOf(AbstractCanvasElement element);

    int size();

    void removeElement(@NonNull AbstractCanvasElement element);

    void removeElements(@NonNull List<? extends AbstractCanvasElement> elements);

    void removeAllElements();

    List<AbstractCanvasElement> getElements();

    AbstractCanvasElement getElementAt(int index);
}
