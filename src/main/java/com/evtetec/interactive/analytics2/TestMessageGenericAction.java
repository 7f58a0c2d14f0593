/*
 * Prints sample generic-action events for inspection by eye. Each loop builds a
 * MessageGenericAction from random choices, then prints its v2 JSON and its downgraded v1 form for
 * the fixed player id "{player-1}". Rs picks values at random, so the output differs between runs.
 * Nothing is checked automatically.
 */
package com.evtetec.interactive.analytics2;

public class TestMessageGenericAction {

  public static void main(String[] args) {

    System.out.println("Info");
    System.out.println();

    for(int i =0; i < 20; i++) {
      // Only the second argument varies: Rs.get splits on '|' and returns one of the six options
      // with equal chance. The other five arguments stay null.
      MessageGenericAction msg = new MessageGenericAction("info",
          Rs.get("visit_star_wars_com|review_app_store|customer_support|accu_weather|privacy_policy|terms_of_use"),
          null,
          null,
          null,
          null,
          null
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      // The same player id is used for every sample, so across lines only the message content
      // changes.
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();
    }


    System.out.println();
    System.out.println();
    System.out.println("follow");
    for(int i =0; i < 5; i++) {

      // Five samples that each pass one of six network names as the second argument.
      MessageGenericAction msg = new MessageGenericAction("follow",
          Rs.get("facebook|tumblr|g+|twitter|instagram|youtube"),
          null,
          null,
          null,
          null,
          null
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();

    }
    System.out.println("Selfie");
    System.out.println();

    for(int i =0; i < 20; i++) {

      // This is the only group that fills all seven arguments, each chosen on its own. The last
      // six can therefore form 4·4·4·6·8·3 = 9216 combinations.
      MessageGenericAction msg = new MessageGenericAction("selfie",
          Rs.get("take_photo|preview_save|preview_share|preview_close"),
          Rs.get("Froze|Leia|Jedi|Pilot"),
          Rs.get("Vader|Stormtrooper|Yoda|Boba"),
          Rs.get("KiAdi|Luke|Mace|Maul|None|ObiWan"),
          Rs.get("TantiveIV|Hoth1|Hoth2|Temple|Chamber1|Chamber2|Endor|Tattooine"),
          Rs.get("left|right|center")
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();

    }
    System.out.println();
    System.out.println();
    System.out.println("Event AR");
    System.out.println();

    for(int i =0; i < 20; i++) {

      // Every group from here on passes "event_ar" first and differs in the action passed second.
      // Here the third argument is one of four digit strings.
      MessageGenericAction msg = new MessageGenericAction("event_ar",
          Rs.get("photo_taken|photo_delete|photo_save|photo_share|video_replay|video_delete|video_save|video_share"),
          Rs.get("1|2|3|4"),
          null,
          null,
          null,
          null
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();

    }

    System.out.println();
    System.out.println();
    System.out.println("video_record");

    for(int i =0; i < 2; i++) {
      MessageGenericAction msg = new MessageGenericAction("event_ar",
          Rs.get("video_record"),
          "" + Rs.getInt(240),
          null,
          null,
          null,
          null
      );

      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();
    }


    System.out.println();
    System.out.println();
    System.out.println("character_pause");

    for(int i =0; i < 5; i++) {
      MessageGenericAction msg = new MessageGenericAction("event_ar",
          Rs.get("character_pause"),
          Rs.get("pause|unpause"),
          null,
          null,
          null,
          null
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();
    }

    System.out.println();
    System.out.println();
    System.out.println("access_error");
    for(int i =0; i < 10; i++) {
      MessageGenericAction msg = new MessageGenericAction("event_ar",
          Rs.get("access_error"),
          Rs.get("camera|microphone|photos"),
          null,
          null,
          null,
          null
      );

      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();

    }


    System.out.println();
    System.out.println();
    // The pipes in this header are only printed; the text is not passed to Rs.get.
    System.out.println("exit | tracking_found | tracking_lost");
    for(int i =0; i < 5; i++) {

      // Only the action varies, among three choices, and every other argument stays null.
      MessageGenericAction msg = new MessageGenericAction("event_ar",
          Rs.get("exit|tracking_found|tracking_lost"),
          null,
          null,
          null,
          null,
          null
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();

    }

    System.out.println();
    System.out.println();
    System.out.println("character_animate");
    for(int i =0; i < 5; i++) {
      MessageGenericAction msg = new MessageGenericAction("event_ar",
          Rs.get("character_animate"),
          Rs.get("1|2|3"),
          null,
          null,
          null,
          null
      );
      System.out.println("v2: " + msg.toJSONObject().toString());
      System.out.println("v1: " + msg.toDowngradedObject("{player-1}").toString());
      System.out.println();
    }
  }
}
