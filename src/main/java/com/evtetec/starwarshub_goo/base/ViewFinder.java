/*
 * Looks up views by resource id inside an Activity, Dialog or View root, or by child position
 * inside a ViewGroup, and returns them cast to the requested widget type. Each public finder
 * passes its widget class to one of two private generic helpers. The helpers turn a missing view
 * or a view of the wrong class into an IllegalArgumentException with a readable message. Id
 * lookups first call the findViewById that matches the root's type, and the numeric id is turned
 * back into a field name by reflection only when the lookup or the type check fails.
 */
package com.evtetec.starwarshub_goo.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtetec.starwarshub_goo.R;

import java.lang.reflect.Field;

/**
 * Helper methods that encapsulate the {@code findViewById(int)}
 * calls to avoid code verbosity. This class also throws informative exceptions
 * if the view to be found does not exist or is of wrong type.
 * Passed ids must be values from {@link R} or {@link android.R} class. Otherwise
 * an {@link IllegalArgumentException} is thrown.
 */
public class ViewFinder
{
	/**
	 * Message templates for String.format; each %s or %d is filled by the helpers below in
	 * argument order, for example requested type, id name, then root class for VIEW_NOT_NOT_FOUND.
	 */
	private static final String ILLEGAL_CLASS_FOR_ROOT_OBJECT =
			"A '%s' can not be used to search for subviews";
	private static final String VIEW_FOUND_WITH_WRONG_TYPE =
			"Expected to find a View with type '%s' by id '%s', but found a View with type '%s'.";
	private static final String VIEW_FOUND_WITH_WRONG_TYPE_AT_INDEX =
			"Expected to find a View with type '%s' at index %d', but found a View with type '%s'.";
	private static final String VIEW_NOT_NOT_FOUND =
			"A '%s' with id '%s' was not found in the hierarchy of '%s'.";

	private static final String VIEW_NOT_NOT_FOUND_AT_INDEX =
			"A view with type'%s' was not found at index %d.";


	private static final String VIEW_NOT_NOT_FOUND_WITH_TAG =
			"A '%s' with tag: '%s' was not found in the hierarchy of '%s'.";
	/**
	 * Used only by getIdName, where %d receives the raw int id that matched no field.
	 */
	private static final String ID_IS_NOT_A_VALID_RESOURCE = "No matching id with value '%d' was found in ch.tapit.wallet.R.id or android.R.id.";

	// To Finding Views

	public static ViewGroup findViewGroupById(Object root, final int id) {
		return findViewOfClass(ViewGroup.class, root, id);
	}

	public static ViewPager findViewPagerById(Object root, final int id) {
		return findViewOfClass(ViewPager.class, root, id);
	}
	

    public static TextView findTextViewById(Object root, final int id)
    {
        return findViewOfClass(TextView.class, root, id);
    }

	public static TextureView findTextureViewById(Object root, final int id) {
		return findViewOfClass(TextureView.class, root, id);
	}
	
    public static EditText findEditTextById(Object root, final int id)
    {
        return findViewOfClass(EditText.class, root, id);
    }

    public static Button findButtonById(Object root, final int id)
    {
        return findViewOfClass(Button.class, root, id);
    }

    public static ImageButton findImageButtonById(Object root, final int id)
    {
        return findViewOfClass(ImageButton.class, root, id);
    }
    
    public static ImageView findImageViewById(Object root, final int id)
    {
        return findViewOfClass(ImageView.class, root, id);
    }

    public static ListView findListViewById(Object root, final int id)
    {
        return findViewOfClass(ListView.class, root, id);
    }

    public static FrameLayout findFrameLayoutById(Object root, final int id)
    {
        return findViewOfClass(FrameLayout.class, root, id);
    }

    public static RelativeLayout findRelativeLayoutById(Object root, final int id)
    {
        return findViewOfClass(RelativeLayout.class, root, id);
    }
    
    public static ProgressBar findProgressBarById(Object root, final int id)
    {
        return findViewOfClass(ProgressBar.class, root, id);
    }

    /**
     * isInstance accepts subclasses, so a view declared as a Button satisfies a request for
     * TextView because Button extends TextView, and the unchecked cast at the end is backed by
     * that check. Both error branches call getIdName, so an id found in neither R.id nor
     * android.R.id raises the invalid-resource exception in place of these messages.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findViewOfClass(Class<T> clazz, Object root, final int id)
    {
        View view = findViewByIdWithRoot(root, id);

        if (view == null)
        {
            String simpleName = clazz.getSimpleName();
            String className = root.getClass().getSimpleName();
            String idName = getIdName(id);
            throw new IllegalArgumentException(String.format(VIEW_NOT_NOT_FOUND, simpleName, idName, className));
        }
        else if (!clazz.isInstance(view))
        {
            String canonicalClass = clazz.getSimpleName();
            String idName = getIdName(id);
            String actualClassCanonical = view.getClass().getSimpleName();
            throw new IllegalArgumentException(String.format(VIEW_FOUND_WITH_WRONG_TYPE, canonicalClass, idName, actualClassCanonical));
        }
        return (T) view;
    }
    

	// To Relative findings

	public static EditText getEditTextAtIndex(ViewGroup viewGroup, final int index) {
		return getChildOfClassWithIndex(EditText.class, viewGroup, index);
	}

	public static ImageView getImageViewAtIndex(ViewGroup viewGroup, final int index) {
		return getChildOfClassWithIndex(ImageView.class, viewGroup, index);
	}

	public static ViewGroup getViewGroupAtIndex(ViewGroup viewGroup, final int index) {
		return getChildOfClassWithIndex(ViewGroup.class, viewGroup, index);
	}


	/**
	 * getChildAt yields null for an index outside 0 to childCount-1, so index 3 in a group with
	 * three children lands in the not-found branch. Unlike the id path, no reflection is needed
	 * because the message uses the index itself.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends View> T getChildOfClassWithIndex(Class<T> clazz, ViewGroup viewGroup, final int index) {
		View view = viewGroup.getChildAt(index);

		if (view == null) {
			String simpleName = clazz.getSimpleName();
			throw new IllegalArgumentException(String.format(VIEW_NOT_NOT_FOUND_AT_INDEX, simpleName, index));
		} else if (!clazz.isInstance(view)) {

			String simpleName = clazz.getSimpleName();
			String className = view.getClass().getSimpleName();

			throw new IllegalArgumentException(
					String.format(VIEW_FOUND_WITH_WRONG_TYPE_AT_INDEX, simpleName, index, className));
		}

		return (T) view;

	}

	// Internal Helper

	private static View findViewByIdWithRoot(Object root, final int id)
    {
        // Activity and Dialog are not Views, so each root kind needs its own cast before
        // findViewById; a View root searches itself and its descendants.
        View view;

        if (root instanceof Activity)
        {
            view = ((Activity) root).findViewById(id);
        }
        else if (root instanceof Dialog)
        {
            view = ((Dialog) root).findViewById(id);
        }
        else if (root instanceof View)
        {
            view = ((View) root).findViewById(id);
        }
        else
        {
            // A null root also reaches this branch, because instanceof is false for null, and
            // fails here with a NullPointerException at getClass.
            String rootClassCanonical = root.getClass().getName();
            throw new IllegalArgumentException(String.format(ILLEGAL_CLASS_FOR_ROOT_OBJECT, rootClassCanonical));
        }
        return view;
    }


	// Internal Helper
	private static String getIdName(int id) {

		// Reached only from error paths, so the scan over every id field costs nothing on lookups
		// that succeed.
		try {

			// Scans public fields by reflection, and getInt(null) works because they are static.
			// App ids are searched before android ids and the first match wins, giving for example
			// "com.evtetec.starwarshub_goo.R.id.titleText".
			Class<?> viewIdClass = R.id.class;
			Class<?> androidViewIdClass = android.R.id.class;

			Class<?>[] idClasses = {viewIdClass, androidViewIdClass};

			for (Class<?> idClass : idClasses) {

				for (Field idField : idClass.getFields()) {
					int idFieldValue = idField.getInt(null);
					if (idFieldValue == id) {
						String idClassCanonicalName = idClass.getCanonicalName();
						return idClassCanonicalName + "." + idField.getName();
					}
				}
			}
		} catch (Exception e) {
			// ignore
		}

		// Any reflection failure, or an id present in neither class, ends here, so this method
		// never returns null.
		throw new IllegalArgumentException(String.format(ID_IS_NOT_A_VALID_RESOURCE, id));
	}
}
