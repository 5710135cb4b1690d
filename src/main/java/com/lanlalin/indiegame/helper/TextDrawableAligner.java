/*
 * Shifts a TextView's canvas so that its text and one compound drawable sit together in the centre
 * of the view rather than against one edge. It picks the first drawable present, sets a matching
 * gravity, and translates the canvas by half the unused space along that axis. The translation
 * affects whatever is drawn on the canvas after the call.
 */
package com.lanlalin.indiegame.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextDrawableAligner {
   public static void drawCompoundDrawableAligned(TextView textView, Canvas canvas) {
      Drawable[] compoundDrawables = textView.getCompoundDrawables();
      if (compoundDrawables != null) {
         // Only the first non-null drawable, in the order left, top, right, bottom, is aligned.
         // The gravity values are Android Gravity flags: 19 is CENTER_VERTICAL|LEFT, 49 is
         // TOP|CENTER_HORIZONTAL, 21 is CENTER_VERTICAL|RIGHT and 81 is BOTTOM|CENTER_HORIZONTAL.
         if (compoundDrawables[0] != null) {
            textView.setGravity(19);
            translateToCenter(textView, canvas, compoundDrawables[0], 3);
         } else if (compoundDrawables[1] != null) {
            textView.setGravity(49);
            translateToCenter(textView, canvas, compoundDrawables[1], 48);
         } else if (compoundDrawables[2] != null) {
            textView.setGravity(21);
            translateToCenter(textView, canvas, compoundDrawables[2], 5);
         } else if (compoundDrawables[3] != null) {
            textView.setGravity(81);
            translateToCenter(textView, canvas, compoundDrawables[3], 80);
         }

      }
   }

   private static void translateToCenter(TextView textView, Canvas canvas, Drawable drawable, int align) {
      int drawablePadding = textView.getCompoundDrawablePadding();

      // align carries Gravity.LEFT (3), RIGHT (5), TOP (48) or BOTTOM (80).
      switch(align) {
      case 3:
      case 5:
         float textWidth = textView.getPaint().measureText(textView.getText().toString());
         float totalDrawableWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding + textView.getPaddingLeft() + textView.getPaddingRight();
         int alignSign = align == 3?1:-1;
         // Example: a view width of 300, text width 100, icon width 40, drawable padding 10 and
         // side paddings of 0 give a total of 150. A left icon then shifts right by 75, and a
         // right icon shifts left by 75.
         float translateTextWidth = alignSign * (textView.getWidth() - totalDrawableWidth) / 2.0F;
         canvas.translate(translateTextWidth, 0.0F);
         break;
      case 48:
      case 80:
         Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
         float textHeight = fontMetrics.descent - fontMetrics.ascent;
         float totalDrawableHeight = textHeight + drawable.getIntrinsicHeight() + drawablePadding + textView.getPaddingTop() + textView.getPaddingBottom();
         // Same idea vertically, using the font's ascent-to-descent height: content with a top
         // drawable shifts down and content with a bottom drawable shifts up by half the unused
         // height.
         float translateTextHeight = (align == 48?(textView.getHeight() - totalDrawableHeight) / 2.0F:-(textView.getHeight() - totalDrawableHeight) / 2.0F);
         canvas.translate(0.0F, translateTextHeight);
      }

   }
}
