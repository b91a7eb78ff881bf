/*
 * Inflates the card layout, keeps the card view in a field and, on every tap of the save button,
 * starts a new Save task on that same view, so repeated taps each write their own file.
 */
package syleVia.bussinesscardmaker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The card maker: the user types on the card, and the save button hands the card view to Save,
 * which writes it as a PNG.
 */
public class CreateCard extends AppCompatActivity implements View.OnClickListener {
    View card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_card);
        card = findViewById(R.id.card);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        new Save(card).execute();
    }
}
