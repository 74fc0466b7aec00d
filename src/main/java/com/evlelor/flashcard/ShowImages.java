/*
 * Shows one flashcard category at a time as a swipeable sequence of pictures, each with a caption
 * and a spoken name. onCreate reads a category key from the launching intent, fills finalList from
 * one of the static word arrays (many given a drawable prefix such as f_ or a_), and shows the
 * first card. Buttons and horizontal swipes move the shared count index through finalList by way
 * of getImageViewId, which finds a drawable by name, sets the caption and passes the name to the
 * text-to-speech engine. The letter buttons switch to an alphabet mode whose list gathers the
 * fruits, vegetables and birds that start with the chosen letter.
 */
package com.evlelor.flashcard;

import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;

public class ShowImages extends AppCompatActivity  implements TextToSpeech.OnInitListener{
	/**
	 * Navigation index shared by onCreate, the swipe handler and the buttons; it starts at 0 so
	 * onCreate shows entry 0 and leaves it at 1.
	 */
	int count = 0;
	/**
	 * Position of the current letter in alphaSet, from 0 to 25. It starts at 0, so the first
	 * nextLetter shows B and the first prevLetter shows Z.
	 */
	int alphaCount;
	ImageView imageView;
	String imgToShow;
    /**
     * Drawable names for the current category. Each get...List method and getFinalArray replace it
     * with a new list, and getImageViewId indexes into it with count.
     */
    ArrayList<String> finalList;
	/**
	 * X position from the last ACTION_DOWN, kept between touch events so that ACTION_UP can
	 * measure the swipe.
	 */
	float startXValue;
    TextToSpeech tts;
    /**
     * Category key from the intent. Besides choosing the list in onCreate, getImageViewId checks
     * it for the baby, animalbaby and color cases, which take names or colours from parallel
     * arrays.
     */
    String activitySelected = "";
    /**
     * nextLetter and prevLetter index this with alphaCount and lowercase the result to get the
     * letter's drawable name.
     */
    final static String alphaSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    final static String smallAlphaSet = "abcdefghijklmnopqrstuvwxyz";
    /**
     * Entries are bare names. The list builders add a category prefix such as f_ to form the
     * drawable name, and getFinalArray matches the first letter against the bare name.
     */
    static final String[] arrFruits = new String[]{"apple","chikoo","nectarine","apricot", "banana", 
        "papaya", "cherry", "fig","grapes","guava","mushroom","kiwi","mango", "nectarine",
        "mushroom","orange", "pear","pineapple","pomegranate", "strawberry", "watermelon","blackgrapes","lychee","blackberry","blueberry"};
    
    /**
     * A suffix such as _1 marks a second picture of the same subject. With the a_ prefix the entry
     * splits into three parts, and both the caption and speak take the middle part, so elephant_1
     * is still shown and spoken as elephant.
     */
    static final String[] arrWildAnimals = new String[]{"elephant","monkey", "polarbear", "bear","cheetah", "dinosaur","elephant_1", "deer",
	 "chimpanzee", "deer_1","giraffe", "hippopotamus", "kangaroo", "koala", "lion", "chimpanzee_1", "meerkat", "tiger","tortoise", "rhino",
     "wolf","wombat","panda","zebra"};
    
    static final String[] arrDomesticAnimals = new String[]{"dog", "pig", "cat", "cow", "buffalo", "horse", "camel", "sheep","rabbit","donkey","goat"};
    static final String[] arrBirds = new String[] {"bluejay", "crow", "duck","eagle","hen_1", "emu",  "flamingo","hen","heron","crow_1", "hoopoe", "hummingbird", "kingfisher",
         "loriket","owl","parrot","peacock","peacock", "pelican", "pigeon", "sparrow", "swang","toucan","vulture","vulture" , "woodpecker"};
    
   static final String[] arrVegitables = new String[] { "artichoke","avocado","beetroot","brinjal","squash","broccoli","carrots","cauliflower","celery","potato",
        "chillies","bottlegourd","cucumber","eggplant", "garlic","ginger","ladyfinger","bittergourd","lettuce","onion","tomato","peppers","greenbeans","turnip","pumpkin",
   	"lemon","peas","spinach","jackfruit","radish","redradish","corn","snakegourd","tinda"};
   static final String[] arrReptile = new String[] { "crocodile","gecko", "snake", "frog", "gilamonster", "chameleon", "iguana","comonlizard","aligator"};
   static final String[] arrSeaAnimals = new String[] { "dolphin","octopus", "seahorse","snail", "frog", "fish", "crab", "shark","starfish", "toad","turtle"};

    
   static final String[] arrFlower= new String[] { "dahlia","daisy", "rose","lotus", "jasmine", "lily", "sunflower", "orchid","tulip","bougainviellea"};
  
   static final String[] arrVechiles= new String[] { "trycycle","pram","bicycle", "motorcycle", "scooter","aeroplane", "car", "metro","bus","ship"};
 
   static final String[] arrInsects= new String[] { "caterpillar","centipede","beetle", "louse", "spider", "ant","bee", "boxelderbug", "butterfly", "cicada", 
	   "cockroach", "dragonfly", "stagbeetle_1", "wasp", "grasshopper", "housefly", "katydidbug", "ladybird", "mosquito", "moth","stagbeetle"};
  
   static final String[] arrMammals= new String[] { "bat","chipmunk", "fox", "hare", "hedgehog", "koala", "meerkat", "mongoose", "otter", 
	    "possum", "raccon","rat","squirrel","wombat"};

   static final String[] shapes = new String[] { "circle","square", "triangle", "diamond", "cone", "cresent", "semicircle",
	   "cuboid", "rectangle", "sphere", "cube", "hemisphere", "cylinder", "curve", "heart", "hexagon", "leftsign",
	      "ligtning", "line", "octagon", "ovel", "pentagon", "pyramid", "sphere", "roundedrectangle", "starsixpoint"}; 
   
   /**
    * Paired by index with coloursImageArraysString: in color mode the card at index i is captioned
    * colours[i] and gets coloursImageArraysString[i] as its background, so both arrays must keep
    * the same order and length (13 each).
    */
   static final String[] colours = new String[] { "red","green", "blue", "white", "pink", "black","yellow","gray",
	      "orange", "brown", "cyan", "Purple", "Magenta"}; 
   /**
    * Hex strings in the #RRGGBB form that Color.parseColor accepts.
    */
   static final String[] coloursImageArraysString = new String[] {"#FF0000","#008000","#0000FF","#FFFFFF","#FAAFBE","#000000",
       "#FFFF00", "#808080","#FFA500","#A52A2A","#00FFFF","#800080" , "#FF00FF"   
   };
   
   static final String[] bodyparts = new String[] { "face","eye", "ear", "nose", "lips", "mouth", "tongue","teeth","neck",  "shoulder", 
	     "chest","back", "elbow", "belly","waist","thigh","knee","leg","ankle","foot","toe","sole","hand","palm","thumb","finger"}; 
   
   static final String[] myfamily = new String[] { "grandfather","grandmother", "father", "mother", "brother", "sister", "baby"};
    
   static final String[] clotheswewear = new String[] { "shirt","jeans", "skirt", "sherwani", "lehenga", "saree", "tshirt","frock",
       "jacket","nightsuit", "coat", "socks","shoes", "jeans","tie" ,"belt"}; 
   static final String[] food = new String[] { "rice","subji", "milk","sandwich", "burger", "chapati", "butter","cake", "cheese",
       "bread","juice","icecream","curd", "salad","egg","soup","pizza","pasta","biscuit","namkeen"}; 
   
   static final String[] arrMyToys = new String[] { "buildingblocks","tricycle","doll", "ball", "car", "scooty", "abacus",
       "aeroplane", "train","swing","slide", "top", "teddybear","robot", "seesaw", "boat", "toolset", "piano","dumper",
       "laptop","bowling","jcbmachine" ,"seesaw"}; 
    
   static final String[] arrMyHome= new String[] { "bed","chair", "table", "sofa", "fan", "cooler", "airconditioner",
       "iron", "tubelight","bulb","window", "clock", "almirah", "television","dresingtable","studytable" }; 
   
   static final String[] arrActions= new String[] { "throwing","running", "exercising", "eating", "dancing", "crying", "jumping",
       "laughing", "sitting","bending","drinking", "crawling", "clapping", "walking","catching","eating","pulling" }; 
   
   static final String[] arrHelper= new String[] { "doctor","teacher", "soldier", "pilot", "milkman", "firefighter", "postman",
       "electrician", "plumber","mason","photographer", "chef", "gardner", "tailor","painter","trafficguard" }; 
   
   static final String[] arrComputer= new String[] { "monitor","cpu", "ups", "dvd", "laptop", "scanner", "pendrive",
       "printer", "modem","speakers","mouse", "motherboard", "keyboard", "headphone","mobile","palmtop" }; 
   
   static final String[] historicalPlaces= new String[] { "tajmahal","qutubminar", "redfort", "charminar",  "gatewayofindia", 
       "hawamahal", "howrahbridge","pyramids", "stonehenge", "colosseum", "parthenon", "greatwallofchina","machupicchu",
       "christtheredeemer","easterisland","tikal","acropolis" }; 
   
   /**
    * Drawable names for the animalbaby category, paired by index with animalWithBabyName (24
    * entries each). getImageViewId takes the caption and the speech from the name array, not from
    * this one.
    */
   static final String[] animalWithBaby= new String[] { "alligatorandbaby","bearandbaby", "birdandbaby", "catandbaby", 
	   "cowandbaby", "deerandbaby", "dogandbaby", "donkeyandbaby", "duckandbaby", "elephantandbaby", "goatandbaby",
       "gooslingandbaby", "henandbaby", "horseandbaby", "jaguarandbaby", "kangarooandaby", "lambandbaby",
	      "lionandbaby", "pigandbaby", "rabitandbaby", "ratandbaby","swanandbaby", "tiggerandbaby","zebraandbaby"}; 

   static final String[] animalWithBabyName= new String[] { "alligator and baby","bear and baby", "bird and baby", "cat and baby", 
	   "cow and baby", "deer and baby", "dog and baby", "donkey and baby", "duck and baby", "elephant and baby", "goat and baby",
       "goosling and baby", "hen and baby", "horse and baby", "jaguar and baby", "kangaroo an daby", "lamb and baby",
	      "lion and baby", "pig and baby", "rabbit and baby", "rat and baby","swan and baby", "tigger and baby","zebra and baby"}; 

   /**
    * Drawable names for the baby category, paired by index with animalBabyName (23 entries each),
    * so reordering one means reordering the other. Index 0, zebra_baby, is captioned FOAL.
    */
   static final String[] animalBaby= new String[] { "zebra_baby","tiger_baby", "sheep_baby", "alligator_baby", 
	   "hen_baby",   "bird_baby", "deer_baby", "lion_baby", "goat_baby", "horse_baby", "elephant_baby",
       "duck_baby", "rat_baby", "cow_baby"
	      , "bear_baby", "cat_baby", "dog_baby","swan_baby", "pig_baby","donkey_baby"
	      ,"jaguar_baby","rabbit_baby","kangaroo_baby"
	      }; 

   /**
    * These names contain no underscores, so speak passes them through whole after getImageViewId
    * uppercases them.
    */
   static final String[] animalBabyName= new String[] { "foal","tiger cub", "lamb", "hatchling", 
	   "chick",  "chick", "fawn", "lion cub", "kid", "colt", "calf",
    "duckling", "rat baby", "calf" , "bear cub", "kitten", "puppy","cob", "piglet", "jack" , "jaguar cub","rabbit kitten", "joey"
	      }; 

   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_images);
		Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

		// getSupportActionBar returns the toolbar only because setSupportActionBar ran just
		// before. The up arrow it shows arrives in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// Starts the mobile ads SDK and requests a banner for the adView in the layout.
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
		AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // The engine starts asynchronously and calls onInit on this activity later, so the first
        // card's speech requested below may not play until onInit replays it.
        tts = new TextToSpeech(this, this);
        // The launching intent must carry an "activity" string extra. Each branch below sets the
        // title and fills finalList for one key.
        activitySelected = getIntent().getExtras().getString("activity");

        if(activitySelected.equals("fruits")){
        	setTitle("Fruits we eat");
        	getFruitList();
        }else if(activitySelected.equals("veg")){
        	setTitle("Vegetables");
        	getVegList();
        }else if(activitySelected.equals("baby")){
        	setTitle("Animals baby");
        	getBabyList();
        }else if(activitySelected.equals("insects")){
        	setTitle("Insects");
        	getInsectList();
        }else if(activitySelected.equals("mammal")){
        	setTitle("Mammals");
        	getMammalList();
        }else if(activitySelected.equals("wild")){
        	setTitle("Wild animals");
        	getWildAnimalList();
        }else if(activitySelected.equals("birds")){
        	setTitle("Birds");
        	getBirdList();
        }else if(activitySelected.equals("pet")){
        	setTitle("Pet animals");
        	getPetList();
        }else if(activitySelected.equals("food")){
        	setTitle("Food");
        	getFoodList();
        }else if(activitySelected.equals("body")){
        	setTitle("Body parts");
        	getBodyPartList();
        }
        else if(activitySelected.equals("color")){
        	setTitle("Colors");
        	getColorList();
        }else if(activitySelected.equals("cloth")){
        	setTitle("Cloths we wear");
        	getClothingList();
        }else if(activitySelected.equals("shape")){
        	setTitle("Shapes around us");
        	getShapesList();
        }else if(activitySelected.equals("myfamily")){
        	setTitle("My family members");
        	getMyFamilyList();
        }else if(activitySelected.equals("seaanimal")){
        	setTitle("Sea animals");
        	getSeaAnimalsList();
        }else if(activitySelected.equals("vechile")){
        	setTitle("Transport");
        	getVechileList();
        }else if(activitySelected.equals("reptile")){
        	setTitle("Reptiles and Amphibians");
        	getReptileList();
        }else if(activitySelected.equals("mytoys")){
        	setTitle("My Toys");
        	getMyToysList();
        }else if(activitySelected.equals("animalbaby")){
        	setTitle("Animals with baby");
        	getAnimalBabyList();
        }
        
        else if(activitySelected.equals("myhome")){
        	setTitle("My Home");
        	getMyHomeList();
        }else if(activitySelected.equals("ourhelpers")){
        	setTitle("Our Helpers");
        	getOurHelpersList();
        }else if(activitySelected.equals("myactions")){
        	setTitle("My Actions");
        	getMyActionsList();
        }else if(activitySelected.equals("flower")){
        	setTitle("Flowers");
        	getFlowerList();
        }else if(activitySelected.equals("computer")){
        	setTitle("Computer Parts");
        	getComputerList();
		}else if(activitySelected.equals("historicalPlaces")){
			setTitle("Historical Places");
			getHistoricalList();
		}
        else{
        	// An unknown key falls back to the fruit list without setting a title.
        	getFruitList();
        }
        
		// imageView must be found before getImageViewId runs, because that method sets its
		// background in color mode. The first card is index 0, and count is then left at 1.
		imageView = findViewById(R.id.imageView1);
		imageView.setImageResource(getImageViewId("next"));
		count++;
	}
	/**
	 * Callers keep count one past the image on screen. For "next" this method shows the entry at
	 * count and the caller increments afterwards; for "prev" the caller steps back two first and
	 * increments afterwards. count wraps to 0 at the list size, and to the last index when it
	 * drops below zero.
	 */
	public int getImageViewId(String reqImage){
		ArrayList<String> arrList = finalList;
        int imageId;
        // An empty list falls back to the ic_launcher drawable.
        if(arrList.size() >0){
	        if(reqImage.equals("prev")){
	        	if(count<0){ count = arrList.size()-1; }
		    }
	        else{
			    if(count == arrList.size()){ count = 0;}
	        }
		// Looks up the drawable whose name equals the entry, for example f_apple; getIdentifier
		// returns 0 when there is none.
		imageId = this.getResources().getIdentifier(arrList.get(count), "drawable", this.getPackageName());
        }else{
              imageId = this.getResources().getIdentifier("ic_launcher", "drawable", this.getPackageName());
        }
		
		TextView txtObjName = findViewById(R.id.txtObjName);
		String objName;
		// In the two baby categories the caption comes from the parallel name array at the same
		// index, because drawable names such as zebra_baby are not the words to show.
		if(activitySelected.equals("baby")){
			objName = animalBabyName[count].toUpperCase();
			txtObjName.setText(objName);
			speak(objName);
		}else if(activitySelected.equals("animalbaby")){
			objName =  animalWithBabyName[count].toUpperCase();
			txtObjName.setText(objName);
			speak(objName);
		}else{
		// Other categories derive the caption from the entry itself: a_elephant_1 splits into a,
		// elephant, 1 and shows ELEPHANT, while an unprefixed entry such as red shows RED.
		String[] nameParts = arrList.get(count).split("_");
		if(nameParts.length >1){
			objName = nameParts[1].toUpperCase();
		}else{
			objName = nameParts[0].toUpperCase();
		}
		
		txtObjName.setText(objName);
		
		// colours and finalList share indices because getColorList copies colours in order.
		if(activitySelected.equals("color")){
			imageView.setBackgroundColor(Color.parseColor(coloursImageArraysString[count]));
		}
		
		// The raw entry is passed on, and speak strips the prefix itself.
		speak(arrList.get(count));
		}
		
		return imageId;
		
	}
	
	/**
	 * Builds the alphabet-mode list: the letter itself first, then every fruit, vegetable and bird
	 * whose bare name starts with it, using the same prefixes as the category lists. For a it
	 * yields a, f_apple, f_apricot, v_artichoke, v_avocado. startsWith is case-sensitive, so the
	 * letter must be lowercase, as nextLetter and prevLetter supply. The list is stored in
	 * finalList as well as returned.
	 */
	public ArrayList<String> getFinalArray(String letter){
		this.finalList = new ArrayList<String>();
		int i = 0;
		this.finalList.add(letter);
		for(i=0;i<arrFruits.length;i++){
			if(arrFruits[i].startsWith(letter)){
				this.finalList.add("f_"+arrFruits[i]);
			}
		}
		
		for(i=0;i<arrVegitables.length;i++){
			if(arrVegitables[i].startsWith(letter)){
				this.finalList.add("v_"+arrVegitables[i]);
			}
		}

		for(i=0;i<arrBirds.length;i++){
			if(arrBirds[i].startsWith(letter)){
				this.finalList.add("b_"+arrBirds[i]);
			}
		}
		return finalList;
	}
	

	/**
	 * Each list builder replaces finalList with a new copy of one array in its original order,
	 * adding a prefix where that category's drawables use one. They are called only from onCreate,
	 * while count is still 0.
	 */
	public void getFruitList(){
		finalList = new ArrayList<String>();
		for(String str: arrFruits){
			finalList.add("f_"+str);
		}
	}

	/**
	 * Keeps animalBaby's order, which getImageViewId relies on to pair each entry with
	 * animalBabyName.
	 */
	public void getBabyList(){
		finalList = new ArrayList<String>();

		for(String str: animalBaby){
			finalList.add(str);
		}
	}
	
	public void getAnimalBabyList(){
		finalList = new ArrayList<String>();
		
		for(String str: animalWithBaby){
			finalList.add(str);
		}
	}
	
	public void getWildAnimalList(){
		finalList = new ArrayList<String>();
		for(String str: arrWildAnimals){
			finalList.add("a_"+str);
		}
	}
	
	public void getBirdList(){
		finalList = new ArrayList<String>();
		for(String str: arrBirds){
			finalList.add("b_"+str);
		}
	}
	
	public void getVegList(){
		finalList = new ArrayList<String>();
		for(String str: arrVegitables){
			finalList.add("v_"+str);
		}
	}

	public void getMyToysList(){
		finalList = new ArrayList<String>();
		for(String str: arrMyToys){
			finalList.add("t_"+str);
		}
	}
	public void getMyActionsList(){
		finalList = new ArrayList<String>();
		for(String str: arrActions){
			finalList.add(str);
		}
	}
	
	public void getOurHelpersList(){
		finalList = new ArrayList<String>();
		for(String str: arrHelper){
			finalList.add(str);
		}
	}
	
	public void getMyHomeList(){
		finalList = new ArrayList<String>();
		for(String str: arrMyHome){
			finalList.add("h_"+str);
		}
	}

	
	public void getInsectList(){
		finalList = new ArrayList<String>();
		for(String str: arrInsects){
			finalList.add("i_"+str);
		}
	}
	
	public void getMammalList(){
		finalList = new ArrayList<String>();
		for(String str: arrMammals){
			finalList.add("m_"+str);
		}
	}
	public void getWildList(){
		finalList = new ArrayList<String>();
		for(String str: arrWildAnimals){
			finalList.add("a_"+str);
		}
	}
	
	/**
	 * Pets share the a_ prefix with the wild animals.
	 */
	public void getPetList(){
		finalList = new ArrayList<String>();
		for(String str: arrDomesticAnimals){
			finalList.add("a_"+str);
		}
	}
	public void getSeaAnimalsList(){
		finalList = new ArrayList<String>();
		for(String str: arrSeaAnimals){
			finalList.add(str);
		}
	}
	
	
	public void getVechileList(){
		finalList = new ArrayList<String>();
		for(String str: arrVechiles){
			finalList.add(str);
		}
	}
	
	public void getReptileList(){
		finalList = new ArrayList<String>();
		for(String str: arrReptile){
			finalList.add(str);
		}
	}
	
	
	public void getFlowerList(){
		finalList = new ArrayList<String>();
		for(String str: arrFlower){
			finalList.add(str);
		}
	}
	
	public void getComputerList(){
		finalList = new ArrayList<String>();
		for(String str: arrComputer){
			finalList.add(str);
		}
	}
	
	/**
	 * The order copied here is the one coloursImageArraysString follows.
	 */
	public void getColorList(){
		finalList = new ArrayList<String>();
		for(String str: colours){
			finalList.add(str);
		}
	}
	
	public void getShapesList(){
		finalList = new ArrayList<String>();
		for(String str: shapes){
			finalList.add(str);
		}
	}
	public void getFoodList(){
		finalList = new ArrayList<String>();
		for(String str: food){
			finalList.add(str);
		}
	}

	public void getBodyPartList(){
		finalList = new ArrayList<String>();
		for(String str: bodyparts){
			finalList.add(str);
		}
	}
	public void getClothingList(){
		finalList = new ArrayList<String>();
		for(String str: clotheswewear){
			finalList.add(str);
		}
	}
	
	public void getMyFamilyList(){
		finalList = new ArrayList<String>();
		for(String str: myfamily){
			finalList.add(str);
		}
	}

	public void getHistoricalList(){
		finalList = new ArrayList<String>();
		for(String str: historicalPlaces){
			finalList.add(str);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Get the action that was done on this touch event
	    boolean result = true;
	    float endXValue;
	    float x = event.getAxisValue(MotionEvent.AXIS_X);
	    switch (MotionEventCompat.getActionMasked(event))
	    {
	        case MotionEvent.ACTION_DOWN:
	        {
	        	startXValue = x;
	            // Returning true for ACTION_DOWN keeps the later events of the gesture, including
	            // ACTION_UP, coming to this method.
	            result = true;
	            break;
	        }
	        case MotionEvent.ACTION_UP:
	        {
	        	   // Horizontal swipe of more than 100 pixels moves to the previous or next image
	        	   endXValue = event.getAxisValue(MotionEvent.AXIS_X);
	        	   // A rightward swipe goes back, so count steps back two before the lookup. A
	        	   // leftward swipe goes forward: the image is looked up first. Either way count is
	        	   // incremented after. This matches the order in showNextImage and showPrevImage.
	        	   if(endXValue > startXValue){
	        		   // Example: a press at x=50 released at x=200 moves 150 pixels right and
	        		   // shows the previous card. A move of exactly 100 pixels does nothing.
	        		   if((endXValue - startXValue) > 100){
	        			   System.out.println("Left-Right");	
	        			   count -= 2;
		        		   imageView.setImageResource(getImageViewId("prev"));
		        		   count++;
	        		   }
	          	  }else{
	          		  if((startXValue - endXValue) > 100){
	          		  System.out.println("Right-Left");
	          		  imageView.setImageResource(getImageViewId("next"));
	        		  count++;
	          		  }
				   }
	            break;
	        }
	    default :
	        // Moves and all other actions go to the default handling.
	        result = super.onTouchEvent(event);
	    };
	    return result;
	}
	
	/**
	 * Turns a list entry into spoken text. With two or three underscore-separated parts it speaks
	 * the middle one, so f_apple says apple and i_stagbeetle_1 says stagbeetle; other text is
	 * spoken as given. Nothing is said while the engine is still speaking, so a fast swipe skips
	 * the new word instead of cutting off the old one; QUEUE_FLUSH only takes effect once the
	 * engine is idle.
	 */
	public void speak(String text){
		 if (tts!=null && text!=null) {
			 String[] textParts = text.split("_");
			 if(textParts.length == 2 || textParts.length == 3){
				 text = textParts[1] ;
			 }
			 if(!tts.isSpeaking()){
			 tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			 }
			 }
	}
	
	@Override
	protected void onDestroy() {
	    // Don't forget to shutdown!
	    if (tts != null) {
	        // stop ends any speech in progress and shutdown releases the engine, both before
	        // super.onDestroy.
	        tts.stop();
	        tts.shutdown();
	    }
	    super.onDestroy();
	}

	/**
	 * Takes a View so it can be bound as a click handler; it acts like the system back key.
	 */
	public void clickBack(View v){
		 super.onBackPressed();
	}
	 /**
	  * Advances alphaCount, shows that letter's own drawable and caption directly without
	  * speaking, then loads the letter's word list. With count reset to 0, the next forward step
	  * shows index 0, which getFinalArray fills with the letter itself.
	  */
	 public void nextLetter(View v){
		 count = 0;
		 // The letter's list replaces the category's, so the baby names and the colours no longer
		 // apply to its cards.
		 activitySelected = "letters";
		 imageView = findViewById(R.id.imageView1);
		 imgToShow = Character.toString(alphaSet.charAt(getnerateNextCharacter(true))).toLowerCase();
		 imageView.setImageResource(this.getResources().getIdentifier(imgToShow, "drawable", this.getPackageName()));
		 TextView txtObjName = findViewById(R.id.txtObjName);
		 txtObjName.setText(imgToShow.toUpperCase());	
		
		 getFinalArray(imgToShow);
	}
	 
	 /**
	  * Works like nextLetter but steps backwards, wrapping from A to Z.
	  */
	 public void prevLetter(View v){
		 count = 0;
		 activitySelected = "letters";
		 imageView = findViewById(R.id.imageView1);
		 imgToShow = Character.toString(alphaSet.charAt(getnerateNextCharacter(false))).toLowerCase();
		 imageView.setImageResource(this.getResources().getIdentifier(imgToShow, "drawable", this.getPackageName()));
		 TextView txtObjName = findViewById(R.id.txtObjName);
		 txtObjName.setText(imgToShow.toUpperCase());	
		 getFinalArray(imgToShow);
	}
	
	
	 @Override
	    public void onInit(int status) {

	        if (status == TextToSpeech.SUCCESS) {
	            tts.setLanguage(Locale.getDefault());
	            // The first card's name was asked for before the engine was ready: say it now.
	            replay(null);

	        } else {
	            // Clearing tts makes speak() skip speech for the rest of this
	            // activity.
	            tts = null;
	            Toast.makeText(this, "Failed to initialize TTS engine.", Toast.LENGTH_LONG).show();
	        }

	    }
	 /**
	  * Steps alphaCount forward or back by one with wrap-around (25 to 0 going forward, 0 to 25
	  * going back) and returns the new index into alphaSet.
	  */
	 public int getnerateNextCharacter(boolean next){
		 if(next){
			 alphaCount++;
			 if (alphaCount == 26){ alphaCount = 0; }
		 }else{
			 alphaCount--;
			 if (alphaCount < 0){ alphaCount = 25; }
		 }
		 return alphaCount;
	 }
	 
	 /**
	  * Speaks the caption now on screen. The caption is uppercase with no underscores, so speak
	  * passes it through whole. onInit calls this with null, which works because the view is never
	  * used.
	  */
	 public void replay(View v){
        TextView txtObjName = findViewById(R.id.txtObjName);
        speak(String.valueOf(txtObjName.getText()));	
	 }
	 
	 /**
	  * Button counterpart of a right-to-left swipe.
	  */
	 public void showNextImage(View v){
        imageView.setImageResource(getImageViewId("next"));
        count++;
	 }
	 
	 /**
	  * Example with 5 cards and index 0 on screen (count 1): count drops to -1, getImageViewId
	  * wraps it to 4 and shows the last card, and count ends at 5, which the next forward step
	  * wraps back to 0.
	  */
	 public void showPrevImage(View v){
        count -= 2;
        imageView.setImageResource(getImageViewId("prev"));
        count++;
	 }
	 private static final int DAYS_UNTIL_PROMPT = 2;
	 private static final int LAUNCHES_UNTIL_PROMPT = 5;
	 
	 @Override
	 protected void onStart()
	 {
	  super.onStart();
	  
	 }
    /**
     * The toolbar's up arrow closes this activity, and the item is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
	 
	 
}
