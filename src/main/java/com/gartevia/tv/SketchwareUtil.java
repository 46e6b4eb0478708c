package com.gartevia.tv;

import android.content.Context;
import android.widget.Toast;

/**
 * Messages that the screens show to the user.
 */
public class SketchwareUtil {

	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}
